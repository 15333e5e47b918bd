package gb.cydatra.ui.view.stories

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of PausableProgressView bars, one per story page. The running bar fills over its page's
 * duration; when it is full the next one starts, and the listener hears of every page change.
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StoriesListener {
        /** The next page is running, after a tap forward or when the previous bar filled. */
        fun onTouchDown()

        /** The previous page is running again, after a tap back. */
        fun onTouchUp()

        /** A page's bar has just started; the host pauses it while its page is not ready. */
        fun updatePlayback()

        /** The last bar filled. */
        fun onComplete()
    }

    private val bars = mutableListOf<PausableProgressView>()
    private var current = -1
    private var listener: StoriesListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesListener(listener: StoriesListener?) {
        this.listener = listener
    }

    /** Builds one bar per duration, in milliseconds; no bar runs until startStories. */
    fun setStoriesCountWithDurations(durations: LongArray) {
        destroy()
        removeAllViews()
        bars.clear()
        val gap = (BAR_GAP_DP * resources.displayMetrics.density).toInt()
        durations.forEachIndexed { index, duration ->
            val bar = PausableProgressView(context)
            bar.setDuration(duration)
            bar.setCallback(BarCallback(index))
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            if (index > 0) params.marginStart = gap
            addView(bar, params)
            bars.add(bar)
        }
        current = -1
    }

    /** Shows the bars before [from] full and those after it empty, then runs bar [from]. */
    fun startStories(from: Int) {
        if (from !in bars.indices) return
        bars.forEachIndexed { index, bar ->
            if (index < from) bar.showFull() else bar.hideProgress()
        }
        run(from)
    }

    fun next() {
        if (current !in bars.indices) return
        bars[current].showFull()
        if (current < bars.lastIndex) {
            run(current + 1)
            listener?.onTouchDown()
        } else {
            listener?.onComplete()
        }
    }

    fun previous() {
        if (current !in bars.indices) return
        bars[current].hideProgress()
        if (current > 0) {
            run(current - 1)
            listener?.onTouchUp()
        } else {
            run(current)
        }
    }

    fun pause() {
        bars.getOrNull(current)?.pause()
    }

    fun resume() {
        bars.getOrNull(current)?.resume()
    }

    /** Stops every bar without reporting anything. */
    fun destroy() {
        bars.forEach { it.resetAnimation() }
    }

    private fun run(index: Int) {
        bars.getOrNull(current)?.resetAnimation()
        current = index
        bars[index].start()
        listener?.updatePlayback()
    }

    private inner class BarCallback(private val index: Int) : PausableProgressView.ProgressCallback {
        override fun onStarted() {}

        override fun onFinished() {
            // Only the running bar moves the row on; a bar stopped by a jump stays quiet.
            if (index != current) return
            bars[index].showFull()
            if (index < bars.lastIndex) {
                run(index + 1)
                listener?.onTouchDown()
            } else {
                listener?.onComplete()
            }
        }
    }

    private companion object {
        const val BAR_GAP_DP = 4
    }
}
