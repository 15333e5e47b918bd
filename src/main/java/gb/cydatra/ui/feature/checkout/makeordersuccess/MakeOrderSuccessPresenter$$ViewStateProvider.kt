package gb.cydatra.ui.feature.checkout.makeordersuccess

import app.mvp.orderinfo.OrderInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for MakeOrderSuccessPresenter's view.
 */
class `MakeOrderSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderInfoViewState()
}
