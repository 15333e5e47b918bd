package app.decoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets right spacing after every item but the last. The spacing is converted from a given
 * [size] specified in DIPs which is the dimension independent of the device's screen density.
 */
class EndSpacingDecoration(
    context: Context,
    size: Int = 4
) : RecyclerView.ItemDecoration() {
    /**
     * Example: 4dp at density 3.0 gives 12px.
     */
    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        size.toFloat(),
        context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The last adapter item gets no right spacing. A view with NO_POSITION (-1) still gets it
        // when itemCount > 0.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
            outRect.right = spacing
        }
    }
}
