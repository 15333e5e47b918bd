package dalbemex

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenteringSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    // Offset that moves the view's center onto the box's center
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        // For example, with box 0–1000 and view 100–200, the offset is 500 − 150 = 350.
        // snapPreference is ignored.
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
    }
}
