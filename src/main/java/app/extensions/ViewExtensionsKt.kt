/*
 * View helpers for height animations that expand to natural height or collapse to gone, click
 * listeners with debouncing or a click-count trigger, visibility setters and tablet detection.
 */
package app.extensions

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import gb.cydatra.R
import gb.cydatra.ui.view.SafeClickListener

fun View.animateExpand() {
    // The parent must be a View; its width fixes the measured width so wrapped content gives the
    // right natural height.
    val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            (this.parent as View).width,
            View.MeasureSpec.EXACTLY
    )
    val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
    )
    this.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
    val targetHeight = this.measuredHeight

    // Height starts at 1 px before the view turns visible, so it grows from almost nothing.
    this.layoutParams.height = 1
    this.visibility = View.VISIBLE
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 0f) return
            this@animateExpand.layoutParams.height =
                    if (interpolatedTime == 1f)
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    else
                        (targetHeight * interpolatedTime).toInt()
            this@animateExpand.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Expansion speed of 1dp/ms
    a.duration = (targetHeight / context.resources.displayMetrics.density).toLong()
    this.startAnimation(a)
}

fun View.animateExpandCollapse() {
    // Uses the last measured height, so the view must already be laid out; 200 px at time 0.25
    // becomes 150 px.
    val initialHeight = this.measuredHeight

    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The final frame hides the view rather than setting height 0; the shrunken height
            // stays in the params.
            if (interpolatedTime == 1f) {
                this@animateExpandCollapse.visibility = View.GONE
            } else {
                this@animateExpandCollapse.layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                this@animateExpandCollapse.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Collapse speed of 1dp/ms
    a.duration = (initialHeight / context.resources.displayMetrics.density).toLong()
    this.startAnimation(a)
}

fun View.setOnDebouncedClick(delayMilliseconds: Int = 500, onClick: (View) -> Unit) {
    // The lifecycle owner is looked up only once attached; without one, a plain listener calls
    // onClick directly.
    doOnAttach {
        val listener = findViewTreeLifecycleOwner()?.lifecycleScope?.let {
            SafeClickListener(it, delayMilliseconds, onClick)
        } ?: View.OnClickListener(onClick)
        setOnClickListener(listener)
    }
}

fun View.setOnMultiClick(clickCount: Int, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var count = 0

        override fun onClick(v: View) {
            // Counts clicks and then fires on the next one and resets; with clickCount 3, the
            // action runs on clicks 4, 8, 12.
            if (count == clickCount) {
                count = 0
                action()
                return
            }
            count++
        }

    })
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.isTablet() = resources.getBoolean(R.bool.tablet)
