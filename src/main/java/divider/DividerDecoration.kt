/*
 * Draws a divider under each visible RecyclerView item and reserves matching space below every
 * item, indented 16dp past the list's left padding.
 */
package divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPxWithResources
import app.dimen.DimenUtils
import gb.cydatra.R

class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * May be null, in which case the offsets and drawn height are zero and nothing is drawn.
     */
    private val divider: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.bg_personal_messages_divider)
    /**
     * Reused for every child so no Rect is allocated per draw pass.
     */
    private val tempBounds: Rect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val childCount = parent.childCount
        val paddingLeft = parent.paddingLeft + 16.dpToPxWithResources(parent.resources)
        val paddingRight = parent.width - parent.paddingRight
        val paddingTop = parent.paddingTop
        val paddingBottom = parent.height - parent.paddingBottom
        // Clipping keeps dividers inside the list padding, with an extra 16dp on the left, so the
        // divider starts indented.
        canvas.clipRect(paddingLeft, paddingTop, paddingRight, paddingBottom)

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, tempBounds)
            val left = child.paddingLeft
            val right = child.width - child.paddingRight
            // Adding the rounded translationY lets the divider follow items that move during
            // animations; for example, bottom 200 with translation 10 gives 210, and a 2px divider
            // then spans 208 to 210.
            val bottom = tempBounds.bottom + DimenUtils.roundToPx(child.translationY)
            val top = bottom - (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
        // Restoring removes the clip so later drawing on the canvas is unaffected.
        canvas.restore()
    }
}
