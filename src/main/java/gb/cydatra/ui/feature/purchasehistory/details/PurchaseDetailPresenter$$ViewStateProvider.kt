package gb.cydatra.ui.feature.purchasehistory.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.order.OrderViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `PurchaseDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new OrderViewState on each call; its type must match the OrderView this presenter
     * drives.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderViewState()
    }
}
