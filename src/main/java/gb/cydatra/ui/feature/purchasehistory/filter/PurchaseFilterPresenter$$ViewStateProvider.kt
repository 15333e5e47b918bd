package gb.cydatra.ui.feature.purchasehistory.filter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ui.purchasefilter.PurchaseFilterViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `PurchaseFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new view state per call, so each presenter keeps its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView?> {
        return PurchaseFilterViewState()
    }
}
