/*
 * Turns an error tint on and off for EditText backgrounds. It swaps in a color-filtered copy of
 * the background and later restores the saved original. Two static weak maps keyed by view hold
 * this state for all instances, so each call is idempotent per view.
 */
package app.ui.tint;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import java.util.Map;
import java.util.WeakHashMap;

public class EditTextTintHelper extends DrawableLoader {
    // Backgrounds saved before the error tint was applied
    private static final Map originalBackgrounds = new WeakHashMap();
    // EditTexts that currently show the error tint
    private static final Map tintedTexts = new WeakHashMap();

    /**
     * Does nothing unless applyErrorTint has marked this view. The saved original stays in its map
     * until the next applyErrorTint overwrites it.
     */
    public static void removeErrorTint(EditText editText) {
        Map map = tintedTexts;
        if (!map.containsKey(editText)) {
            return;
        }
        map.remove(editText);
        editText.getBackground().mutate().clearColorFilter();
        ViewCompat.setBackground(editText, (Drawable) originalBackgrounds.get(editText));
    }

    /**
     * The view must have a background, or getBackground() throws NullPointerException. The view is
     * marked before the copy is made, so with no constant state it stays marked although nothing
     * visible changes.
     */
    public static void applyErrorTint(EditText editText) {
        Map map = tintedTexts;
        if (map.containsKey(editText)) {
            return;
        }
        map.put(editText, Boolean.TRUE);
        originalBackgrounds.put(editText, editText.getBackground().mutate());
        Drawable background = editText.getBackground();
        if (background.getConstantState() != null) {
            Drawable newDrawable = background.getConstantState().newDrawable();
            if (newDrawable != null) {
                newDrawable.setColorFilter(-65536, PorterDuff.Mode.SRC_ATOP);
                ViewCompat.setBackground(editText, newDrawable);
            }
        }
    }

    public EditTextTintHelper(Context context) {
        super(context);
    }

    public static EditTextTintHelper create(Context context) {
        return new EditTextTintHelper(context);
    }
}
