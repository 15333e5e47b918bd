package gb.cydatra.ui.feature.coupon.coupons

import app.coupon2.CouponListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name followed by "$$ViewStateProvider"
class `CouponListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a new view state, so no two presenters share one.
        return CouponListViewState()
    }
}
