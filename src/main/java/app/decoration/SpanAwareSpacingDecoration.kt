package app.decoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets item spacing around an item. The spacing is converted from a
 * given [size] specified in DIPs which is the dimension independent of the device's screen density.
 */
class SpanAwareSpacingDecoration(
    context: Context,
    size: Int = 16
) : RecyclerView.ItemDecoration() {
    /**
     * Converts dp to px, truncated; for example, 16dp at density 2.0 gives 32px.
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
        val totalItemCount = state.itemCount
        val childPosition = parent.getChildAdapterPosition(view)
        // Example: 32px spacing gives 8px, so adjacent cells are 16px apart.
        val smallSpacing = spacing / 4

        if (childPosition == 0) {
            // Add top spacing to the first item only
            outRect.top = spacing
            outRect.bottom = smallSpacing
        } else {
            // Add smallSpacing as top and bottom spacing
            outRect.top = smallSpacing
            outRect.bottom = smallSpacing
        }

        // View type 0 items get full spacing on both sides, whatever span they occupy.
        val isHandled = if (parent.adapter?.getItemViewType(childPosition) == 0) {
            outRect.right = spacing
            outRect.left = spacing
            true
        } else {
            parent.layoutManager?.let { layoutManager ->
                if (layoutManager is GridLayoutManager) {
                    view.layoutParams.let { layoutParams ->
                        if (layoutParams is GridLayoutManager.LayoutParams) {
                            // Span index 0 is the left column. Every other span index gets full
                            // right spacing, as the outer edge.
                            when (layoutParams.spanIndex) {
                                0 -> {
                                    // Add left spacing to first item in each row
                                    outRect.left = spacing
                                    outRect.right = smallSpacing
                                    // The last two positions get full bottom spacing here, because
                                    // in a two-cell final row the left cell sits at itemCount - 2.
                                    if (childPosition > 0 && (
                                            (childPosition == totalItemCount - 1) || (
                                                    childPosition == totalItemCount - 2)
                                            )
                                    ) {
                                        outRect.bottom = spacing
                                    }
                                }

                                else -> {
                                    // Add right spacing to the other items in each row
                                    outRect.left = smallSpacing
                                    outRect.right = spacing
                                    if (childPosition > 0 && childPosition == totalItemCount - 1) {
                                        // Add bottom spacing to the last item only
                                        outRect.bottom = spacing
                                    }
                                }
                            }
                            true
                        } else false
                    }
                } else false
            } ?: false
        }

        // A manager that is not a GridLayoutManager, or params that are not grid params, fall back
        // to full left and right spacing.
        if (!isHandled) {
            outRect.apply {
                // Default behavior. Horizontal spacing
                right = spacing
                left = spacing
            }
        }
    }
}
