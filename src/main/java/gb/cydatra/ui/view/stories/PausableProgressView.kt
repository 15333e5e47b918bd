/*
 * A progress bar that widens a front view from zero to full width over a set duration, using a
 * scale animation that can be paused and resumed, and reports start and finish through
 * ProgressCallback. start() builds a new animation from the current duration each time, so
 * setDuration only affects later starts. cancel and resetProgress detach the listener and then
 * send onFinished themselves. resetAnimation, showFull and hideProgress detach it without
 * reporting. pause and resume act only on the animation that start last created.
 */
package gb.cydatra.ui.view.stories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.FrameLayout

import gb.cydatra.R

class PausableProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val frontBar: View
    private val backBar: View

    private var callback: ProgressCallback? = null
    private var currentAnimation: PausableScaleAnimation? = null
    /**
     * Animation length in milliseconds, so the default of 2_000 fills the bar in 2 seconds.
     */
    private var duration: Long = 2_000

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pausable_progress, this)

        frontBar = findViewById<View>(R.id.front_progress)
        backBar = findViewById<View>(R.id.back_progress)
    }

    // ---------------- PUBLIC API ----------------
    private fun cancelAnimation() {
        // onFinished is sent only when an animation exists. The listener is removed first so that
        // cancelling does not also reach onAnimationEnd and report finished a second time.
        if (currentAnimation != null) {
            currentAnimation?.setAnimationListener(null)
            currentAnimation?.cancel()
            callback?.onFinished()
        }
    }

    fun resetAnimation() {
        currentAnimation?.setAnimationListener(null)
        currentAnimation?.cancel()
        // Dropping the reference makes later pause, resume and cancel calls do nothing until start
        // runs again.
        currentAnimation = null
    }

    fun resetProgress() {
        // сбросить анимацию и показать полностью
        cancelAnimation()
        // clearAnimation drops the transform kept by fillAfter, so the bar shows at its unscaled,
        // full width.
        frontBar.clearAnimation()
        frontBar.visibility = VISIBLE
    }

    fun showFull() {
        if (currentAnimation != null) {
            currentAnimation?.setAnimationListener(null)
            currentAnimation?.cancel()
        }
        frontBar.clearAnimation()
        frontBar.visibility = VISIBLE
    }

    fun hideProgress() {
        if (currentAnimation != null) {
            currentAnimation?.setAnimationListener(null)
            currentAnimation?.cancel()
        }
        // The animation is cancelled but its reference is kept, and only the visibility change
        // hides the bar.
        frontBar.visibility = INVISIBLE
    }

    fun cancel() {
        cancelAnimation()
    }

    fun start() {
        // X scales from 0 to 1 around an absolute pivot at x 0, so the bar grows from the left
        // edge while its height stays unscaled.
        currentAnimation = PausableScaleAnimation(
            0f, 1f,
            1f, 1f,
            Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            setDuration(this@PausableProgressView.duration)
            setInterpolator(LinearInterpolator())
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // Visibility is restored only when the animation actually starts, which undoes
                    // an earlier hideProgress.
                    frontBar.visibility = VISIBLE
                    callback?.onStarted()
                }

                override fun onAnimationEnd(animation: Animation) {
                    callback?.onFinished()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            fillAfter = true // остаётся на 100% после завершения
        }

        frontBar.startAnimation(currentAnimation)
    }

    fun setCallback(callback: ProgressCallback) {
        this.callback = callback
    }

    fun pause() {
        currentAnimation?.pause()
    }

    fun resume() {
        currentAnimation?.resume()
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    // ---------------- ANIMATION ----------------
    private inner class PausableScaleAnimation(
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        pivotXType: Int,
        pivotX: Float,
        pivotYType: Int,
        pivotY: Float
    ) : ScaleAnimation(
        fromX,
        toX,
        fromY,
        toY,
        pivotXType,
        pivotX,
        pivotYType,
        pivotY
    ) {
        private var paused = false
        private var pausedElapsed: Long = 0

        /**
         * While paused, the start time is moved forward on every frame so that currentTime minus
         * startTime stays at the elapsed time captured on the first paused frame, which freezes
         * the bar. Example: start at 1000 and a paused frame at 1600 record 600; a later frame at
         * 2500 sets the start to 1900, so the elapsed time is still 600.
         */
        override fun getTransformation(
            currentTime: Long,
            outTransformation: Transformation,
            interpolatedTime: Float
        ): Boolean {
            // A pausedElapsed of 0 means this pause has not captured its elapsed time yet. pause()
            // resets it to 0 for each new pause.
            if (paused && pausedElapsed == 0L) {
                pausedElapsed = currentTime - startTime
            }
            if (paused) {
                setStartTime(currentTime - pausedElapsed)
            }
            return super.getTransformation(currentTime, outTransformation, interpolatedTime)
        }

        fun pause() {
            // Repeated pause calls return early so the captured elapsed time is not reset in the
            // middle of a pause.
            if (paused) return
            this.pausedElapsed = 0
            paused = true
        }

        fun resume() {
            // Once unpaused, the start time stops shifting, so progress continues from the frozen
            // point.
            paused = false
        }
    }

    // ---------------- CALLBACK ----------------
    interface ProgressCallback {
        fun onStarted()
        /**
         * Fires when the animation ends, and also from cancel or resetProgress whenever an
         * animation reference exists.
         */
        fun onFinished()
    }
}
