/*
 * A compact variant of the stepper that keeps its controls in a panel hidden until the content
 * area is tapped, then slides that panel up from below. A second 1.5 second timer restarts on
 * every up or down tap and slides the panel back down once tapping stops. The parent's timer still
 * sends the count notification. When a positive confirmed count is set, a badge shows it in place
 * of the cart icon.
 */
package gb.cydatra.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.extensions.setGone
import app.extensions.setOnDebouncedClick
import app.extensions.setVisible
import gb.cydatra.R
import gb.cydatra.databinding.CountControlLayoutSlideBinding

class CountControlSlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CountControlExpandedView(context, attrs, defStyleAttr) {

    private val binding: CountControlLayoutSlideBinding by viewBinding(CreateMethod.BIND)

    override fun getLayoutRes(): Int = R.layout.count_control_layout_slide

    override fun getDownBtn(): View = findViewById(R.id.btn_down)
    override fun getUpBtn(): View = findViewById(R.id.btn_up)
    override fun getCountView(): TextView = findViewById(R.id.tv_count)

    private var countDownTimer2: CountDownTimer? = null

    init {
        createTimer2()
        // Tapping the content reveals the panel and starts the hide timer.
        binding.content.setOnDebouncedClick(1720) {
            binding.viewChanger.slideIn()
        }
    }

    override fun decrease() {
        // The panel timer restarts before the count changes, so the panel stays open while the
        // user keeps tapping.
        restartTimer()
        super.decrease()
    }

    override fun increase() {
        restartTimer()
        super.increase()
    }

    override fun setCount(newValue: Float) {
        super.setCount(newValue)
        // For zero or negative counts the cart icon returns, and the badge is hidden without its
        // text being cleared.
        if (newValue > 0) {
            binding.tvCartCount.text = getConfirmedText()
            binding.viewCartCount.setVisible()
            binding.icCart.setGone()
        } else {
            binding.icCart.setVisible()
            binding.viewCartCount.setGone()
        }
    }

    private fun createTimer2() {
        countDownTimer2 = object : CountDownTimer(1500, 750) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                hideViewChanger()
            }
        }
    }

    private fun restartTimer() {
        countDownTimer2?.cancel()
        countDownTimer2?.start()
    }

    /**
     * Moves the view down by this control's height over 220 ms, then SlideOutAnimationListener
     * hides it when the animation ends.
     */
    private fun slideDown(view: View) {
        val animate: Animation = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            0f,  // fromYDelta
            height.toFloat()
        ) // toYDelta
        animate.duration = 220
        animate.setAnimationListener(SlideOutAnimationListener(view))
        view.startAnimation(animate)
    }

    /**
     * The view starts one control height below and ends in place. It is made visible first so the
     * animation is drawn.
     */
    private fun View.slideIn() {
        val animate: Animation = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            this@CountControlSlideView.height.toFloat(),
            0f
        ) // toYDelta
        animate.duration = 220
        setVisible()
        startAnimation(animate)
        countDownTimer2?.start()
    }

    private fun hideViewChanger() {
        slideDown(binding.viewChanger)
        // Clearing the flag here lets the max count message appear at once after the panel next
        // opens, without waiting out its 3 second delay.
        shownToast = false
    }

    companion object
}
