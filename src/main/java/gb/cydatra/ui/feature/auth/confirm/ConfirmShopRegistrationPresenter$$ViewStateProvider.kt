/*
 * Supplies Moxy with a ShopRegistrationViewState, imported here as
 * ConfirmShopRegistrationViewState, as the view state for ConfirmShopRegistrationPresenter.
 */
package gb.cydatra.ui.feature.auth.confirm

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import shop.registration.ShopRegistrationViewState as ConfirmShopRegistrationViewState

class `ConfirmShopRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ConfirmShopRegistrationViewState()
}
