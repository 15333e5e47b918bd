package app.decoration

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

/**
 * Spacing by grid position: full spacing at the outer left and right, half spacing at the top and
 * bottom edges, and a quarter between cells.
 */
class GridPositionSpacingDecoration(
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
        val spanCount = getSpanCount(parent.layoutManager)
        val spanSize = getSpanSize(parent.layoutManager, childPosition)
        // Counts all adapter items, so rowCount covers the whole grid and not only what is
        // currently laid out.
        val totalItemCount = state.itemCount
        // Example: 7 items with spanCount 3 gives 3 rows.
        val rowCount = ceil(totalItemCount.toDouble() / spanCount).toInt()
        val smallSpacing = spacing / 4

        // Full-width items get no offsets. With a non-grid manager, both values are 1, so every
        // item returns here.
        if (spanCount == spanSize) {
            // There's no spacing around spanned grid item
            return
        }

        // Note: left, right top and bottom indicate item spacing around each item.

        val childGridPoint = toGridPoint(childPosition, spanCount)

        if (childGridPoint.x == 0) {
            // This item is in the left overflow area.
            // - Add left spacing to this item to not touch the boundary
            // - Add small spacing as right spacing to not loose the grid structure
            outRect.left = spacing
            outRect.right = smallSpacing
        } else if (childGridPoint.x - spanCount == -1) {
            // This item is in the right overflow area.
            // - Add small spacing as left spacing to not loose the grid structure
            // - Add right spacing to not touch the RecyclerView boundary
            outRect.left = smallSpacing
            outRect.right = spacing
        } else {
            // Therefore, this item is not on the left or right overflow area.
            // - Add small spacing as horizontal spacing to not loose the grid structure
            outRect.left = smallSpacing
            outRect.right = smallSpacing
        }

        if (childGridPoint.y == 0) {
            // This item is in the top overflow area.
            // - Add top spacing to this item to not touch the boundary
            // - Add small spacing as bottom spacing to not loose the grid structure
            outRect.top = spacing / 2
            outRect.bottom = smallSpacing
        } else if (childGridPoint.y - rowCount == -1) {
            // This item is in the bottom overflow area.
            // - Add small spacing as top spacing to not loose the grid structure
            // - Add bottom spacing to not touch the RecyclerView boundary
            outRect.top =  smallSpacing
            // The y == rowCount - 1 case covers the last row counted from all adapter items.
            outRect.bottom = spacing / 2
        } else {
            // Therefore, the item is not on the top or bottom overflow area.
            // - Add small spacing as bottom/top spacing to not loose the grid structure
            outRect.bottom = smallSpacing
            outRect.top = smallSpacing
        }
    }

    private fun getSpanSize(layoutManager: RecyclerView.LayoutManager? , position: Int) =
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup.getSpanSize(position)
        } else 1

    /**
     * A non-grid manager is treated as a single column.
     */
    private fun getSpanCount(layoutManager: RecyclerView.LayoutManager?) = if (layoutManager is GridLayoutManager) {
        layoutManager.spanCount
    } else 1

    /**
     * Returns position in a grid with given spanCount given 1D item position
     * position of the grid, where [x] indicates horizontal grid position and
     * [y] indicates vertical grid position
     */
    private fun toGridPoint(position: Int, spanCount: Int): Point = Point(position % spanCount, position / spanCount)
}
