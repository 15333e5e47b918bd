/*
 * Returns the hint from TextView's private mHint field, read by reflection, on Meizu devices below
 * API 28, and the normal TextInputEditText hint everywhere else.
 */
package gb.cydatra.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

public class FixedTextInputEditText extends TextInputEditText {

    private CharSequence getSuperHintHack() throws NoSuchFieldException, IllegalAccessException {
        Field hint = TextView.class.getDeclaredField("mHint");
        hint.setAccessible(true);
        return (CharSequence) hint.get(this);
    }

    @Override
    public CharSequence getHint() {
        CharSequence hint;

        // If the reflection fails in any way, it falls back to super.getHint, so the method still
        // returns a hint.
        if(Build.MANUFACTURER.toUpperCase().contains("MEIZU") && Build.VERSION.SDK_INT < 28) {
            try {
                hint = getSuperHintHack();
            } catch (Exception e) {
                hint = super.getHint();
            }
        } else {
            hint = super.getHint();
        }

        return hint;
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
