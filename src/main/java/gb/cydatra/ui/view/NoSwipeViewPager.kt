/*
 * A ViewPager that blocks swipe gestures until setPagingEnabled(true) is called. When paging is
 * off, both touch methods return false without calling the parent, so pages change only from code.
 */
package gb.cydatra.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoSwipeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
  ViewPager(context, attrs) {
    private var pagingEnabled: Boolean = false

    /**
     * Поведение если свайп запрещен
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
      // The && short-circuits, so the parent never sees the event while paging is off.
      return this.pagingEnabled && super.onInterceptTouchEvent(event)
    }

    /**
     * Поведение если свайп запрещен
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
      return this.pagingEnabled && super.onTouchEvent(event)
    }

    fun setPagingEnabled(enabled: Boolean) {
      this.pagingEnabled = enabled
    }
}
