/*
 * A quantity stepper where the down and up buttons change a pending count shown in a text view,
 * while the caller sets a separate confirmed count. Each change restarts a 1.5 second timer. Only
 * when that timer runs out does the listener receive both the confirmed and the pending count, so
 * a burst of taps ends in one notification. Counts above maxValue are refused with a message shown
 * at most once per three seconds. Subclasses can swap the layout and the button and text lookups
 * through the open getters.
 */
package gb.cydatra.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import gb.cydatra.R
import gb.cydatra.databinding.CountControlLayoutExpandBinding
import gb.cydatra.model.ErrorHandler
import java.text.DecimalFormat
import kotlin.math.max

open class CountControlExpandedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CountControlLayoutExpandBinding by viewBinding(CreateMethod.BIND)

    private var countDownTimer: CountDownTimer? = null
    protected var shownToast = false

    init {
        // getLayoutRes runs during construction, so an override must return its id without relying
        // on the subclass's own fields.
        inflate(context, getLayoutRes(), this)
        createTimer()
        bindClickListeners()
        shownToast = false
    }

    open fun getLayoutRes(): Int = R.layout.count_control_layout_expand

    open fun getDownBtn(): View = findViewById(R.id.btn_down)
    open fun getUpBtn(): View = findViewById(R.id.btn_up)
    open fun getCountView(): TextView = findViewById(R.id.tv_count)

    /**
     * This is the pending value on screen, and it differs from currentCount until the caller
     * confirms it with setCount.
     */
    var newCount = 0f

    var currentCount = 0f

    private var minValue = 0f

    var unit = ""
    var quantum = 1f
    var startQuantum = 0f

    var maxValue = Float.MAX_VALUE
      set(value) {
          // Zero means no limit, so setting 0 stores Float.MAX_VALUE and updateCount then never
          // refuses.
          field = if (value == 0f) Float.MAX_VALUE else value
      }

    private fun showMaxCountMessage() {
        // The finally block sets the flag and clears it 3000 ms later, whichever of the Snackbar
        // or the Toast fallback was shown.
        if (!shownToast) {
            val maxCount = formatCount(maxValue)
            try {
                val duration = Snackbar.LENGTH_LONG
                val snackbar = Snackbar.make(this, context.getString(R.string.goods_max_count, maxCount, unit), duration)
                snackbar.view.elevation = 1000f
                snackbar.show()
            } catch (e: Exception) {
                Toast.makeText(context, context.getString(R.string.goods_max_count, maxCount, unit),
                    Toast.LENGTH_LONG).show()
                ErrorHandler.processErrorSilent(e)
            } finally {
                shownToast = true
                postDelayed({ shownToast = false }, 3000)
            }
        }
    }

    open fun updateCount(newCount: Float) {
        if (newCount > maxValue) {
            showMaxCountMessage()
            return
        }
        // An equal value skips the redraw and leaves the running timer alone.
        if (newCount == this.newCount) return
        setCountIn(newCount)
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    open fun decrease() {
        // The count is clamped at minValue, which stays 0. This path skips the maxValue check and
        // restarts the timer even when the count does not change.
        val newCount = max(newCount - quantum, minValue)
        setCountIn(newCount)
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    open fun increase() {
        // From zero the first step uses startQuantum when it is positive. For example, with
        // startQuantum 5 and quantum 1, taps give 5, then 6.
        val quantum = if (startQuantum > 0 && newCount == 0f) startQuantum else quantum
        val correctedQuantum = quantum
        updateCount(newCount + correctedQuantum)
    }

    @SuppressLint("SetTextI18n")
    open fun setCount(newValue: Float) {
        currentCount = newValue
        setCountIn(newValue)
    }

    private fun setCountIn(newCount: Float) {
        this.newCount = newCount
        getCountView().text = getCountText()
    }

    private fun formatCount(count: Float, postFix: String? = null): String {
        return decimalFormat.format(count) + if (postFix != null) " $postFix" else ""
    }

    private fun getCountText(): String {
        return formatCount(newCount, unit)
    }

    protected fun getConfirmedText(): String {
        return formatCount(currentCount, unit)
    }

    private fun bindClickListeners() {
        getDownBtn().setOnClickListener {
            decrease()
        }
        getUpBtn().setOnClickListener {
            increase()
        }
    }

    private fun createTimer() {
        // onFinish fires 1500 ms after the last restart, and the ticks do nothing.
        countDownTimer = object : CountDownTimer(1500, 750) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() = notifyCountChanged()
        }
    }

    private fun notifyCountChanged() {
        countChangeListener?.onCountChange(currentCount, newCount)
    }

    var countChangeListener: CountControlView.CountChangeListener? = null

    companion object {
        /**
         * This shows up to two decimals with no trailing zeros, so 3.0 shows as "3" and 2.5 as
         * "2.5".
         */
        private val decimalFormat = DecimalFormat("#.##")
    }
}
