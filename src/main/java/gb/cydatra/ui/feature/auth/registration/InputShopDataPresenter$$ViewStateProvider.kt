package gb.cydatra.ui.feature.auth.registration

import app.view2.ShopRegistrationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for InputShopDataPresenter's view.
 */
class `InputShopDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ShopRegistrationViewState()
}
