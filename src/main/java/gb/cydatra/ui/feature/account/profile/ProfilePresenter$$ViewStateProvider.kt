/*
 * Supplies ProfilePresenter's view state, which holds the commands sent to its views and replays
 * them to a view that attaches.
 */
package gb.cydatra.ui.feature.account.profile

import app.view.AppViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new AppViewState for ProfilePresenter.
 */
class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return AppViewState()
    }

}
