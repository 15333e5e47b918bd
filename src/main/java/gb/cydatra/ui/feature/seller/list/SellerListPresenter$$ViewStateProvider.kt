package gb.cydatra.ui.feature.seller.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import seller.view.ShopViewState

// Moxy finds this provider by the presenter's class name
open class `SellerListPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    /**
     * Each call returns a new ShopViewState, so presenters never share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ShopViewState()
    }
}
