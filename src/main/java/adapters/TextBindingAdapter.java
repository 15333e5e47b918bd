package adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Binding adapters for text views that the generated binding classes call from executeBindings:
 * compound drawables on one side and text that is only replaced when it changed.
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    /**
     * Puts the drawable at the start of the view, keeping the other compound drawables.
     */
    public static void setDrawable(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Puts the drawable at the end of the view, keeping the other compound drawables.
     */
    public static void setDrawableEnd(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
    }

    /**
     * Puts the drawable on the right of the view, keeping the other compound drawables.
     */
    public static void setDrawableRight(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
    }

    /**
     * Sets the text only when it differs, so a rebind does not reset what the user is typing; in
     * an edit field the cursor goes to the end of the new text.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.equals(old, text) || (text == null && old.length() == 0)) {
            return;
        }
        view.setText(text);
        if (view instanceof EditText && text != null) {
            ((EditText) view).setSelection(text.length());
        }
    }
}
