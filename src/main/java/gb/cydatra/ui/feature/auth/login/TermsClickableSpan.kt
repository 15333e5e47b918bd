/*
 * A tap on the agreement text redraws the widget and asks the presenter to show it.
 */
package gb.cydatra.ui.feature.auth.login

import android.view.View
import span.ColoredClickableSpan

class TermsClickableSpan(color: Int, private val fragment: LoginFragment) : ColoredClickableSpan(false, color) {
    override fun onClick(widget: View) {
        widget.invalidate()
        fragment.presenter.onTermsClicked()
    }
}
