package gb.cydatra.utils.fastadapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.model.ErrorHandler;

/**
 * Этот класс наследует от {@link GridLayoutManager} и возвращает false из {@link RecyclerView.LayoutManager#supportsPredictiveItemAnimations()}
 */
public class NpaGridLayoutManager extends GridLayoutManager {
    /**
     * {@link IndexOutOfBoundsException} при раскладке только логируется, а не роняет приложение.
     *
     * @param recycler - GridLayoutManager argument
     * @param state    - GridLayoutManager argument
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any IndexOutOfBoundsException from the grid layout pass is reported silently and not
        // rethrown, so that layout pass ends early.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * With false, RecyclerView skips the predictive pre-layout pass and runs only simple item
     * animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
