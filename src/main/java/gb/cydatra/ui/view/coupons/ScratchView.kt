/*
 * Implements a scratch-off cover: a drawable painted over the view everywhere except the circles
 * the user has touched. Touch down and move events grow a shared clip path that onDraw reads. On
 * release, the view renders itself into its drawing cache and counts fully transparent pixels
 * inside the rectangle set by setBottomImageRect. The ratio of those pixels to that rectangle's
 * area goes to the percent listener, so setBottomImageRect should run before the first release or
 * the area stays 1.
 */
package gb.cydatra.ui.view.coupons

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.extensions.getColorCompat
import gb.cydatra.R
import logging.Logger

class ScratchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    /**
     * When true, touches go straight to the base View handling, so no more scratching or percent
     * reports happen.
     */
    var finished: Boolean = false

    private var color: Int = context.getColorCompat(R.color.sky_blue)
    /**
     * Scratch brush radius: 20 dp converted to pixels, for example 40 px at a density of 2.
     */
    private var radius: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
    /**
     * Accumulates every scratched circle; with inverse winding, clipping to it keeps only the area
     * outside the circles, so the cover is never drawn where the user scratched.
     */
    private val clipPath = Path().apply {
        fillType = Path.FillType.INVERSE_WINDING
    }
    private val scratchPath = Path().apply {
        fillType = Path.FillType.INVERSE_WINDING
    }

    private var touchListener: () -> Unit = {}
    private var percentListener: (Double) -> Unit = {}

    private val coverDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_coupon_filled)
    private val hitRect = Rect()
    private val bottomRect = Rect()
    /**
     * Starts at 1 so the percent division has a nonzero divisor before setBottomImageRect runs.
     */
    private var area: Int = 1

    /**
     * Extra margin around the bottom rectangle, used for both the counting region and the area; at
     * 0 dp it adds nothing.
     */
    private var padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, context.resources.displayMetrics).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Restoring in finally undoes the clip even on the early return below.
        val save = canvas.save()
        canvas.clipPath(clipPath)

        try {

            if (color == Color.WHITE) {
                return
            }

            coverDrawable?.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The view's own rect in its parent's coordinates, used to bound the counting region and
        // to map parent coordinates into the cache bitmap.
        getHitRect(hitRect)
        // The cover fills the whole view in local coordinates.
        coverDrawable?.setBounds(0, 0, right - left, bottom - top)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (finished) {
            return super.onTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_DOWN -> {
                // Only the first finger down fires the touch listener; moves and extra pointers
                // just add circles.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    touchListener()
                }

                // Resetting means each event adds exactly one new circle to the clip path instead
                // of re-adding earlier ones.
                scratchPath.reset()
                scratchPath.addCircle(event.x, event.y, radius.toFloat(), Path.Direction.CCW)
                clipPath.addPath(scratchPath)
                invalidate()
            }
            MotionEvent.ACTION_UP -> try {
                var hitCounts = 0

                isDrawingCacheEnabled = true
                val drawingCache = this.getDrawingCache(false)

                // Intersects the padded bottom rectangle with this view's rect, both in parent
                // coordinates, so the loop stays inside the cache; the two line up only when both
                // views share a parent.
                val l: Int = kotlin.math.max(bottomRect.left - padding, hitRect.left)
                val r: Int = kotlin.math.min(bottomRect.right + padding, hitRect.right)
                val t: Int = kotlin.math.max(bottomRect.top - padding, hitRect.top)
                val b: Int = kotlin.math.min(bottomRect.bottom + padding, hitRect.bottom)

                // Count the transparent (scratched off) pixels over the bottom image
                for (x in l until r) {
                    for (y in t until b) {
                        // Shifts from parent to bitmap coordinates; a pixel value of 0 is fully
                        // transparent, meaning scratched.
                        val pixel = drawingCache.getPixel(x - hitRect.left, y - hitRect.top)
                        if (pixel == 0) {
                            hitCounts++
                        }
                    }
                }
                isDrawingCacheEnabled = false
                drawingCache.recycle()

                // For example, a 100 by 50 px bottom rectangle gives area 5000, and 1250
                // transparent pixels give 0.25.
                val percent = hitCounts.toDouble() / area.toDouble()
                Logger.log("Percent: $percent = $hitCounts / $area")
                percentListener(percent)
            } catch (e: Exception) {
                Logger.logError(e)
            }
            else -> return super.onTouchEvent(event)
        }

        return true
    }

    fun setBottomImageRect(view: View) {
        view.getHitRect(bottomRect)
        // The area includes padding on each side, matching the counting region before it is
        // clipped to this view.
        area = (bottomRect.width() + padding * 2) * (bottomRect.height() + padding * 2)
    }

    fun setScratchPercentListener(listener: (Double) -> Unit) {
        percentListener = listener
    }

    fun setTouchListener(actionDown: () -> Unit) {
        touchListener = actionDown
    }
}
