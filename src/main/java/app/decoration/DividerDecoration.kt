/*
 * Reserves a gap below each row except the last in getItemOffsets and paints the divider into that
 * gap in onDraw. Both steps use the same position test, so the gaps and the drawings match.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every item but the last, over the list's width less its padding. A missing
 * drawable draws nothing.
 */
class DividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, positions 0 to 3 get a gap and position 4 gets none. A view without an
        // adapter position, such as one being removed, gets none either.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            // The gap is the divider's own height, which is what onDraw paints, so a null divider
            // reserves no space.
            outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the row's bottom margin and shifts with the row's
            // translationY, so it follows rows while they animate.
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
