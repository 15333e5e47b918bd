/*
 * Supplies Moxy with the view state object that buffers and replays SplashPresenter's view
 * commands, here a RegistrationViewState.
 */
package gb.cydatra.ui.activity.splash

import app.registration.RegistrationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new RegistrationViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return RegistrationViewState()
    }
}
