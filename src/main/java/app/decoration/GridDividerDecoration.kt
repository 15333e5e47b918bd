/*
 * Draws grid lines over a RecyclerView whose visible children are split into groups by items of
 * view type 0, with type-1 items filling spanCount columns after each of them. onDrawOver first
 * rereads the divider sizes from the drawables. Then drawVerticalDividers finds each group's first
 * index and item count and draws one line per inner column boundary, and drawHorizontalDividers
 * turns the same counts into rows, drawing a line above each row and one under the last.
 * getItemOffsets reserves room for the lines using the stored sizes and columnOf.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

/**
 * horizontalDivider is drawn as the vertical lines between columns and its intrinsic width sets
 * the left and right offsets, while verticalDivider is drawn as the horizontal lines between rows
 * and its intrinsic height sets the top and bottom offsets.
 */
class GridDividerDecoration(
    private val horizontalDivider: Drawable?,
    private val verticalDivider: Drawable?,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Set from the drawables at construction and updated on every onDrawOver; getItemOffsets
     * reads whatever values were last stored here.
     */
    private var dividerWidth = horizontalDivider?.intrinsicWidth ?: 0
    private var dividerHeight = verticalDivider?.intrinsicHeight ?: 0

    /**
     * Draw all the vertical dividers
     */
    private fun drawVerticalDividers(c: Canvas, parent: RecyclerView) {
        // Counts visible children of view type 0, with a null adapter counting every child; zero
        // means all visible children form a single group.
        val cols = parent.children
            .filter {
                parent.adapter?.getItemViewType(parent.getChildAdapterPosition(it)) ?: 0 == 0
            }
            .count()

        // Array of start and end of every group
        val groupsStart = mutableListOf<Int>()
        // groupsStart gets the child index of each group's first type-1 child and groupsEnd gets
        // that group's item count. Example: types 0,1,1,1,0,1,1 give groupsStart [1, 5] and
        // groupsEnd [3, 2].
        val groupsEnd = mutableListOf<Int>()

        if (cols != 0) {
            // To know when groups start
            var oldType = if (parent.adapter?.getItemViewType(
                    parent.getChildAdapterPosition(parent.getChildAt(0))
                ) == 0
            ) {
                1
            } else {
                0
            }

            // Seeding oldType opposite to the first child's type makes index 0 a group start
            // exactly when the first visible child is type 1.
            var i = 0
            parent.children
                .forEach { child ->
                    val position = parent.getChildAdapterPosition(child)
                    val type = parent.adapter?.getItemViewType(position) ?: 0

                    if (oldType == 0 && type == 1) {
                        groupsStart.add(i)
                    }

                    oldType = type
                    i++
                }

            // To know when groups end
            oldType = if (parent.adapter?.getItemViewType(
                    parent.getChildAdapterPosition(parent.getChildAt(0))
                ) == 0
            ) {
                0
            } else {
                1
            }

            var groupStart = if (parent.adapter?.getItemViewType(
                    parent.getChildAdapterPosition(parent.getChildAt(0))
                ) == 0 &&
                cols > 1
            ) {
                // If there's a group, this will be always the first
                1
            } else {
                0
            }

            i = 0

            parent.children
                .forEach { child ->
                    val position = parent.getChildAdapterPosition(child)
                    val type = parent.adapter?.getItemViewType(position) ?: 0
                    // A count is recorded at each change from type 1 back to type 0 and at the
                    // last child. In the example, index 4 records 4 - 1 = 3, and index 6 records 6
                    // - 4 = 2.
                    if (type == 0 && oldType == 1 || parent.childCount - 1 == i) {
                        groupsEnd.add(i - groupStart)
                        groupStart = i
                    }
                    oldType = type
                    i++
                }
        } else {
            // With no type-0 child visible, all children form one group starting at index 0.
            groupsStart.add(0)
            groupsEnd.add(parent.childCount)
        }


        var groupIndex = 0
        groupsStart.forEach { start ->
            val end = groupsEnd[groupIndex]
            // A zero-size group returns from the whole method, so later groups get no column
            // lines; with no children this returns before any getChildAt call.
            if (end == 0) {
                return
            }
            // Example: a 7-item group with spanCount 3 has 3 rows and remain 1.
            val rows = ceil(end.toDouble() / spanCount).toInt()
            // Items in the last row; a full row when the group fills it exactly
            val remain = if (end % spanCount != 0) end % spanCount else spanCount

            val lastGroupTop =
                parent.getChildAt(start).top + parent.getChildAt(start).paddingTop

            // One line per boundary between columns, so spanCount - 1 lines; a group with fewer
            // items than columns stops at its last item.
            for (j in 0 until spanCount - 1) {
                if (j == end) {
                    break
                }
                val tempRows = if (j < remain) {
                    rows - 1
                } else {
                    rows - 2
                }

                // Child index of the lowest item in column j: columns before remain reach the last
                // row, the others stop a row earlier. With 7 items and spanCount 3, j = 0 gives
                // start + 6 and j = 1 gives start + 4.
                val lastGroupColViewIndex = (tempRows * spanCount) + j + start

                val child = parent.getChildAt(j + start)
                val lastGroupColView = parent.getChildAt(lastGroupColViewIndex)

                val params = lastGroupColView.layoutParams as RecyclerView.LayoutParams

                // The line runs from the group's top to the bottom of column j's lowest item, just
                // right of column j's first item.
                val left = child.right + params.rightMargin
                val right = left + dividerWidth
                val bottomLastCol = lastGroupColView.bottom + params.bottomMargin
                horizontalDivider?.setBounds(left, lastGroupTop, right, bottomLastCol)
                horizontalDivider?.draw(c)
            }
            groupIndex++
        }
    }

    /**
     * Draw all the horizontal dividers
     */
    private fun drawHorizontalDividers(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val cols = parent.children
            .filter {
                parent.adapter?.getItemViewType(parent.getChildAdapterPosition(it)) ?: 0 == 0
            }
            .count()
        // Every header is a row of its own
        var rowsHeaders = cols
        // Holds each group's item count, worked out like groupsEnd in drawVerticalDividers.
        val rowHeadersStart = mutableListOf<Int>()
        var right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        if (childCount == 0) {
            return
        }

        var oldType = if (parent.adapter?.getItemViewType(
                parent.getChildAdapterPosition(parent.getChildAt(0))
            ) == 0
        ) {
            0
        } else {
            1
        }

        if (cols != 0) {
            var rowHeaderStart = if (parent.adapter?.getItemViewType(
                    parent.getChildAdapterPosition(parent.getChildAt(0))
                ) == 0 &&
                cols > 1
            ) {
                // If there's a group, this will be always the first
                1
            } else {
                0
            }

            var i = 0
            parent.children
                .forEach { child ->
                    val position = parent.getChildAdapterPosition(child)
                    val type = parent.adapter?.getItemViewType(position) ?: 0

                    if (type == 0 && oldType == 1 || parent.childCount - 1 == i) {
                        rowHeadersStart.add(i - rowHeaderStart)
                        rowHeaderStart = i
                    }
                    oldType = type
                    i++
                }
        } else {
            rowHeadersStart.add(parent.childCount)
        }

        // Items in the last row of the last group; 0 means that row is full.
        val remain = rowHeadersStart.last() % spanCount

        rowHeadersStart.forEach {
            // Example: types 0,1,1,1,0,1,1 with spanCount 2 give 2 header rows plus 2 and 1 item
            // rows, so 5 rows.
            rowsHeaders += ceil(it.toDouble() / spanCount).toInt()
        }

        // i is the child index that starts the current row.
        var i = 0
        for (row in 0 until rowsHeaders) {
            var adder = 1
            val child = parent.getChildAt(i)
            val cur = parent.getChildAdapterPosition(child)
            val isHeader = parent.adapter?.getItemViewType(cur) ?: 0 == 0
            if (!isHeader) {
                // Check if it corresponds to a header
                val end = i + spanCount
                var where = 0
                // Counts consecutive type-1 children, up to spanCount, so a short row before a
                // header advances only by its own items.
                for (k in i until end) {
                    if (k < childCount) {
                        val ch = parent.getChildAt(k)
                        val bind = parent.getChildAdapterPosition(ch)
                        val isBind = parent.adapter?.getItemViewType(bind) ?: 0 == 1
                        if (isBind) {
                            where++
                        } else {
                            break
                        }
                    }
                }
                adder = where
            }
            i += adder
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // The line fills the dividerHeight gap above the row, across the full padded width.
            val top = child.top - layoutParams.topMargin - dividerHeight
            var bottom = top + dividerHeight
            verticalDivider?.setBounds(left, top, right, bottom)
            verticalDivider?.draw(c)

            // The last row also gets a closing line below it; when that row is partial, right is
            // cut back to the last child's right edge.
            if (row == rowsHeaders - 1) {

                bottom = child.bottom + layoutParams.bottomMargin + dividerHeight
                if (remain != 0) {
                    val lastCell = parent.getChildAt(childCount - 1)
                    val layoutParams = lastCell.layoutParams as RecyclerView.LayoutParams
                    right = lastCell.right + layoutParams.rightMargin
                }
                verticalDivider?.setBounds(left, child.bottom + layoutParams.bottomMargin, right, bottom)
                verticalDivider?.draw(c)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item reserves room on its right and bottom for the lines drawn there.
        outRect.right = dividerWidth
        outRect.bottom = dividerHeight

        // The column comes from the position after the last header % spanCount; for example,
        // position 5 with no header and spanCount 3 is column 2.
        val col = columnOf(parent.getChildAdapterPosition(view), parent)
        if (col == 0) {
            // left edge, add extra space for left divider
            outRect.left = dividerWidth
        }

        // This uses the raw adapter position, not the row inside a group, so the first spanCount
        // positions get top space even when a header is among them.
        if (parent.getChildAdapterPosition(view) < spanCount) {
            // first layer, add extra space for top divider
            outRect.top = dividerHeight
        }
    }

    /**
     * Returns the column inside the item's group. A type-0 item is column 0, and other items count
     * from the item after the nearest type-0 item before them.
     */
    private fun columnOf(position: Int, parent: RecyclerView): Int {
        val adapter = parent.adapter
        // getChildAdapterPosition can give -1, and -1 % spanCount is -1, so such a view gets no
        // left offset.
        if (adapter == null || position < 0) return position % spanCount
        var header = position
        // Walks back to the nearest type-0 item, reaching -1 if there is none, so the result is
        // then position % spanCount. Example: header at 4, position 9, spanCount 3 gives (9 - 4 -
        // 1) % 3 = 1.
        while (header >= 0 && adapter.getItemViewType(header) != 0) header--
        return if (header == position) 0 else (position - header - 1) % spanCount
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The sizes are refreshed before both draw passes so lines and later offsets use the
        // drawables' current intrinsic sizes.
        dividerWidth = horizontalDivider?.intrinsicWidth ?: 0
        dividerHeight = verticalDivider?.intrinsicHeight ?: 0
        drawVerticalDividers(c, parent)
        drawHorizontalDividers(c, parent)
    }
}
