/*
 * Image view that keeps a checked flag, exposes it through Checkable, and adds state_checked to
 * its drawable state so state-based drawables can style it. Any click listener set on it is
 * wrapped so each click first toggles the flag and then notifies the caller.
 */
package gb.cydatra.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable {
    private boolean checked;
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private void toggleAndNotify(OnClickListener listener, View view) {
        toggle();
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the single state_checked entry fits when it is merged in.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean shouldBeChecked) {
        // Returns early when nothing changes, so the drawable state is refreshed only on a real
        // change.
        if (checked == shouldBeChecked) {
            return;
        }
        checked = shouldBeChecked;
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Even a null listener is wrapped, so clicks keep toggling the flag when no caller
        // listener is set.
        super.setOnClickListener(v -> toggleAndNotify(listener, v));
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
