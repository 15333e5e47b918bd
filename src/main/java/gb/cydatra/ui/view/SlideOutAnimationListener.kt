/*
 * An animation listener that ignores start and repeat and calls setInvisible on the given view
 * when the animation ends, so a slid-out view stays hidden.
 */
package gb.cydatra.ui.view

import android.view.View
import android.view.animation.Animation
import app.extensions.setInvisible

class SlideOutAnimationListener(
    private val view: View
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) {
        view.setInvisible()
    }
}
