/*
 * Holds a label inside a ConstraintLayout root. It is built only from views the caller passes in,
 * and getRoot returns that root.
 */
package ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelRowBinding {

    public final TextView label;

    public final ConstraintLayout rootLayout;

    public LabelRowBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootLayout = constraintLayout;
        this.label = textView;
    }

    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
