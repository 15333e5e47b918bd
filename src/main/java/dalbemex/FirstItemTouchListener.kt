package dalbemex

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class FirstItemTouchListener(private val listener: ChatAction) : RecyclerView.SimpleOnItemTouchListener() {
    // Intercepts a press that lands at or above the bottom of the held view holder's item
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

        if (e.action == MotionEvent.ACTION_DOWN) {
            val v: RecyclerView.ViewHolder? = listener.loadResult?.d()
            // With no held view holder the limit is 0, so only presses at y ≤ 0 are intercepted.
            return e.y <= (v?.itemView?.bottom ?: 0)
        }
        return false
    }
}
