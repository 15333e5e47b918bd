/*
 * Holds the button, label and LinearLayout root of the item_error row layout. inflate creates the
 * row and can add it to a parent, then hands it to bind. bind finds the two children by id and
 * fails with the id of the one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import gb.smartchat.R;

public final class ButtonRowBinding {

    public final Button button;
    public final TextView label;

    public final LinearLayout rootLayout;
    public ButtonRowBinding(LinearLayout linearLayout, Button button, TextView textView) {
        this.rootLayout = linearLayout;
        this.button = button;
        this.label = textView;
    }

    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The layout is inflated with attachToParent false and added by hand only when requested, so
     * bind always receives a standalone root. parent must be non-null when attachToParent is true.
     */
    public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_error, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The row needs a btn_action button and a tv_message label; the exception names the first one
     * missing. A root that is not a LinearLayout throws ClassCastException.
     */
    public static ButtonRowBinding bind(View view) {
        int id = R.id.btn_action;
        Button button = (Button) view.findViewById(id);
        if (button != null) {
            id = R.id.tv_message;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new ButtonRowBinding((LinearLayout) view, button, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
