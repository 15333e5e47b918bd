/*
 * Binds a date header whose FrameLayout root holds a tv_date label; bind keeps only that label.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import gb.smartchat.R;

public final class DateHeaderBinding {

    public final TextView dateText;

    public DateHeaderBinding(TextView textView) {
        this.dateText = textView;
    }

    public static DateHeaderBinding bind(View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_date);
        if (textView != null) {
            // The root view must be a FrameLayout.
            FrameLayout rootLayout = (FrameLayout) view;
            return new DateHeaderBinding(textView);
        }
        // Reached only when tv_date is absent; the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_date)));
    }
}
