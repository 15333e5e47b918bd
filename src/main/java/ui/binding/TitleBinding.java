/*
 * Wraps one TextView that is the layout root; getRoot and getText return the same view.
 */
package ui.binding;

import android.widget.TextView;

public final class TitleBinding {

    public final TextView text;

    public TitleBinding(TextView textView) {
        this.text = textView;
    }

    public final TextView getRoot() {
        return this.text;
    }

    public final TextView getText() {
        return this.text;
    }
}
