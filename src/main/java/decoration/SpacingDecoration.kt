package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [spacing] px between the items of a vertical list; with [includeEdges] also above the
 * first item and below the last.
 */
class SpacingDecoration(
    spacing: Float,
    private val includeEdges: Boolean
) : RecyclerView.ItemDecoration() {

    private val spacing = spacing.toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0 && includeEdges) outRect.top = spacing
        if (position < state.itemCount - 1 || includeEdges) outRect.bottom = spacing
    }
}
