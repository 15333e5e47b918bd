package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ButtonRowBinding {

    public final Button button;
    public final TextView label;

    public final LinearLayout rootLayout;
    /**
     * Stores the given views as they are. Unlike the bind methods elsewhere, it makes no null
     * checks on any argument.
     */
    public ButtonRowBinding(LinearLayout linearLayout, Button button, TextView textView) {
        this.rootLayout = linearLayout;
        this.button = button;
        this.label = textView;
    }

    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }
}
