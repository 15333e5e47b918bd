/*
 * Touch listener for an EditText that calls onDrawableClick when a touch ends over the field's
 * right compound drawable, and otherwise lets the touch pass on.
 */
package app.cydatra.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public abstract class DrawableClickListener implements View.OnTouchListener {
    private EditText editText;

    public DrawableClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // touch released over the right compound drawable
        if(event.getAction() == MotionEvent.ACTION_UP)
            if(event.getX() >= (editText.getRight() - editText.getCompoundDrawables()[2].getBounds().width())) {
                onDrawableClick();
                // Returning true consumes the release so the EditText does not also handle it.
                return true;
            }

        return false;
    }

    abstract public void onDrawableClick();
}
