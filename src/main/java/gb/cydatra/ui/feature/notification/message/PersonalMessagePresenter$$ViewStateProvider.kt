/*
 * Moxy finds this class through the "$$ViewStateProvider" suffix, and the presenter's view
 * commands go through the state it returns.
 */
package gb.cydatra.ui.feature.notification.message

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import personalmessage.PersonalMessageViewState

/**
 * Gives Moxy a new PersonalMessageViewState for PersonalMessagePresenter.
 */
class `PersonalMessagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PersonalMessageViewState()
    }

}
