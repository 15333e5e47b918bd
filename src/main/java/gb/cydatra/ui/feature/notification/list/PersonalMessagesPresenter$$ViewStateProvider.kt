/*
 * Supplies Moxy with a new PersonalMessagesViewState, which holds the commands sent to
 * PersonalMessagesView.
 */
package gb.cydatra.ui.feature.notification.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import personalMessages.PersonalMessagesViewState

open class `PersonalMessagesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PersonalMessagesViewState()

}
