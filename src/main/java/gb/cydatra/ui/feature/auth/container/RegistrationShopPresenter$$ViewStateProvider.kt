/*
 * Gives Moxy a RegistrationShopViewState as the view state for RegistrationShopPresenter.
 */
package gb.cydatra.ui.feature.auth.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import shopcontainer.RegistrationShopViewState

class `RegistrationShopPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RegistrationShopViewState()
}
