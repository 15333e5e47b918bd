/*
 * Moxy calls getViewState when it sets up PersonalDataPresenter; the returned object queues view
 * commands and replays them when a view attaches.
 */
package gb.cydatra.ui.feature.account.personal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.messages.view.MessagesViewState

/**
 * Gives Moxy a new MessagesViewState for PersonalDataPresenter.
 */
class `PersonalDataPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return MessagesViewState()
    }

}
