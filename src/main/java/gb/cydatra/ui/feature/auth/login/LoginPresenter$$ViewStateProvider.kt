/*
 * Gives Moxy a new LoginViewState that records and replays LoginPresenter's view commands.
 */
package gb.cydatra.ui.feature.auth.login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.LoginViewState

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LoginViewState()
}
