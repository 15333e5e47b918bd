package gb.cydatra.ui.feature.order.orders

import app.viewstate.OrderListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new OrderListViewState, which holds and replays OrderListView commands for
 * OrderListPresenter.
 */
class `OrderListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        val viewState: MvpViewState<out MvpView> = OrderListViewState()
        return viewState
    }
}
