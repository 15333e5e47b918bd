/*
 * Fades and slides a view in from the left when the observed AppBarLayout is fully collapsed, and
 * plays the same animation backwards once the bar expands again. One ValueAnimator from 0 to 1
 * drives both alpha and translation. An end listener is attached only for the reverse run, so the
 * view becomes GONE once it has faded out. isHidden stops each direction from starting twice.
 */
package gb.cydatra.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import app.extensions.dpToPxWithResources
import app.extensions.setGone
import app.extensions.setVisible

/** Плавно скрывает или показывает view при сворачивании AppBarLayout.
 */
class AppBarFadeAnimator(private val animateView: View) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Extra gap past the view's own width, so that at value 0 the view sits fully beyond the left
     * edge.
     */
    private val offsetPx = 16.dpToPxWithResources(Resources.getSystem())

    private var isHidden = false

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 220L
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animateView.setVisible()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        addUpdateListener {
            val value = (it.animatedValue as Float)
            animateView.alpha = value
            // Example: with offsetPx 32 and width 100, value 0 gives -132 (off screen), 0.5 gives
            // -66 and 1 gives 0.
            animateView.translationX = -(offsetPx + animateView.width) * (1 - value)
        }
    }

    private val visibilityListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            animateView.setGone()
        }
    }

    fun cancelAnimation() {
        animator.removeAllListeners()
        animator.end()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so a range
        // of 200 with an offset of -200 gives 0.
        val visibleOffset = appBarLayout.totalScrollRange + verticalOffset

        when {
            visibleOffset == 0 && !isHidden && animateView.visibility != View.VISIBLE -> {
                isHidden = true
                // Detached before the forward run so that its end does not hide the view that was
                // just shown.
                animator.removeListener(visibilityListener)
                animator.start()
            }
            // The threshold above 10 px, rather than 0, keeps small scroll jitter near the
            // collapsed position from flipping the state straight back.
            visibleOffset > 10 && isHidden && animateView.visibility == View.VISIBLE -> {
                isHidden = false
                animator.addListener(visibilityListener)
                animator.reverse()
            }
        }
    }

}
