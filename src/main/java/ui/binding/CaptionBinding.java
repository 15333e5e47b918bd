/*
 * Wraps a view that is itself a TextView as the caption. bind throws NullPointerException for a
 * null view and ClassCastException for any other view type.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

public final class CaptionBinding {

    public final TextView text;

    public CaptionBinding(TextView textView) {
        this.text = textView;
    }

    public static CaptionBinding bind(View view) {
        if (view != null) {
            return new CaptionBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
