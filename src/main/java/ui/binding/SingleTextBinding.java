/*
 * Wraps a view that is itself a TextView. bind throws NullPointerException with "rootView" for
 * null and ClassCastException for any view that is not a TextView.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding {

    public final TextView text;

    public SingleTextBinding(TextView textView) {
        this.text = textView;
    }

    public static SingleTextBinding bind(View view) {
        if (view != null) {
            return new SingleTextBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
