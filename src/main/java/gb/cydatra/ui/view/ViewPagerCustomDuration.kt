package gb.cydatra.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * The goods photo gallery's pager: a page settles SCROLL_FACTOR times slower than with ViewPager's
 * own scroller, so the slideshow's photos glide rather than jump.
 */
class ViewPagerCustomDuration @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    init {
        // ViewPager keeps its scroller in a private field and offers no setter for it; without it
        // the pager scrolls at ViewPager's own speed.
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, DurationScroller(context))
        } catch (e: ReflectiveOperationException) {
        }
    }

    private class DurationScroller(context: Context) : Scroller(context, DECELERATE) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, (duration * SCROLL_FACTOR).toInt())
        }
    }

    companion object {
        private const val SCROLL_FACTOR = 3.0

        // ViewPager's own interpolator, a quintic ease-out.
        private val DECELERATE = Interpolator { t ->
            val x = t - 1.0f
            x * x * x * x * x + 1.0f
        }
    }
}
