package app.decoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets item spacing around an item. The spacing is converted from a given
 * [size] specified in DIPs which is the dimension independent of the device's screen density.
 */
class VerticalSpacingDecoration(
    context: Context,
    size: Int = 16
) : RecyclerView.ItemDecoration() {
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
        val childPosition = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        // Half spacing on each side makes the gap between adjacent rows equal to spacing.
        val smallSpacing = spacing / 2

        // The childPosition > 0 test keeps a lone item in this branch, with full top and half
        // bottom spacing.
        if (childPosition == 0) {
            // Add top spacing to first item only
            outRect.top = spacing
            outRect.bottom = smallSpacing
        } else if (childPosition > 0 && childPosition == itemCount - 1) {
            // Add bottom spacing to last item only
            outRect.top = smallSpacing
            outRect.bottom = spacing
        } else {
            // Add small vertical spacing to not lose row boundary
            outRect.top = smallSpacing
            outRect.bottom = smallSpacing
        }
        // Left and right always get full spacing, whatever the position.
        outRect.apply {
            // Default behavior. Horizontal spacing
            right = spacing
            left = spacing
        }
    }
}
