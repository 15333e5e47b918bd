package gb.cydatra.ui.view

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots under a gallery, one per page, filled into [indicatorLayout]: the dot of the shown
 * page is selected, so [indicatorDrawable] (a selector) draws it apart. Follows [viewPager]'s pages.
 */
class CircleIndicator(
    private val context: Context,
    private val indicatorLayout: ViewGroup,
    private val viewPager: ViewPager,
    private val indicatorDrawable: Int
) {
    private var circleSize = ViewGroup.LayoutParams.WRAP_CONTENT
    private var dotsCount = 0
    private var selectedPosition = 0

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            setSelectedPosition(position)
        }
    }

    /** The dot's width and height from a dimension resource. */
    fun setCircleSize(sizeRes: Int) {
        circleSize = context.resources.getDimensionPixelSize(sizeRes)
    }

    fun setDotsCount(count: Int) {
        dotsCount = count
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        for (i in 0 until indicatorLayout.childCount) {
            indicatorLayout.getChildAt(i).isSelected = i == position
        }
    }

    /** Draws the dots (none for a single page) and starts following the pager. */
    fun show() {
        indicatorLayout.removeAllViews()
        if (dotsCount > 1) {
            repeat(dotsCount) {
                val dot = ImageView(context)
                dot.setImageResource(indicatorDrawable)
                val params = LinearLayout.LayoutParams(circleSize, circleSize)
                params.marginStart = circleSize / 2
                params.marginEnd = circleSize / 2
                indicatorLayout.addView(dot, params)
            }
        }
        setSelectedPosition(selectedPosition)
        viewPager.removeOnPageChangeListener(pageListener)
        viewPager.addOnPageChangeListener(pageListener)
    }
}
