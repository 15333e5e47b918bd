/*
 * Requests an insets pass once, on the first attach, then unregisters itself so later attaches do
 * nothing.
 */
package app.ui.util

import android.view.View
import androidx.core.view.ViewCompat

class ApplyInsetsOnAttachListener : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        ViewCompat.requestApplyInsets(v)
    }

    override fun onViewDetachedFromWindow(v: View) = Unit

}
