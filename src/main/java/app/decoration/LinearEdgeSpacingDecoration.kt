/*
 * Pads items on the left and right only. The first adapter position gets a full spacing on its
 * left and the last a full spacing on its right, and every inner side gets a quarter, so
 * neighbours sit half a spacing apart. The DIP size is converted to pixels once, at construction.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearEdgeSpacingDecoration @JvmOverloads constructor(context: Context, size: Int = 16) : RecyclerView.ItemDecoration() {
    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        size.toFloat(),
        context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)
        val totalItemCount = state.itemCount
        // Example: 16 dp at density 2 gives spacing 32 and smallSpacing 8, so neighbours are 16 px
        // apart.
        val smallSpacing = spacing / 4

        if (childPosition == 0) {
            // Add left spacing to first item only
            outRect.left = spacing
            outRect.right = smallSpacing
        } else if (childPosition > 0 && childPosition == totalItemCount - 1) {
            // Add right spacing to last item only
            outRect.left = smallSpacing
            outRect.right = spacing
        } else {
            // Add small horizontal spacing to not lose the flow
            outRect.left = smallSpacing
            outRect.right = smallSpacing
        }
    }
}
