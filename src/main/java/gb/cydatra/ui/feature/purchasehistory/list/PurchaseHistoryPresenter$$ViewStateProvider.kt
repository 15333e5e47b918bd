package gb.cydatra.ui.feature.purchasehistory.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.purchasehistory.PurchaseHistoryViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `PurchaseHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a fresh view state on each call, never a shared instance.
     */
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return PurchaseHistoryViewState()
    }
}
