/*
 * Gives Moxy a new OrderProductsViewState, through which the presenter's viewState calls reach the
 * fragment.
 */
package gb.cydatra.ui.feature.order.products

import app.orderproducts.OrderProductsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderProductListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderProductsViewState()
    }
}
