/*
 * Draws a drawable divider across the RecyclerView's padded width just below each visible child
 * except the last. It paints in onDraw, so the item views are drawn over it. The drawable is
 * loaded once from the resource id, and no item offsets are set, so each divider sits under the
 * child's bottom margin without reserved space.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration2 (context: Context, res: Int) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = ContextCompat.getDrawable(context, res)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        var top: Int
        val childCount = parent.childCount

        if (childCount == 0) return

        // This checks adapter position 0. When child index 0 is that item and it has view type 0,
        // child index 0 gets no divider under it.
        val startIndex = if (parent.getChildAdapterPosition(parent.getChildAt(0)) == 0 &&
            parent.adapter?.getItemViewType(0) == 0) 1 else 0

        // The range stops one short of childCount, so the bottom-most visible child never gets a
        // divider; with one child, or two where the first is skipped, nothing is drawn.
        for (i in startIndex until childCount - 1) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            top = child.bottom + layoutParams.bottomMargin

            val bottom = divider?.intrinsicHeight?.let { top + it } ?: 0
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }
}
