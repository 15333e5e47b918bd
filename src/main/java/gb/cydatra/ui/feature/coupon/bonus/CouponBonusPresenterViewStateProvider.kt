package gb.cydatra.ui.feature.coupon.bonus

import coupon.view.CouponViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name followed by "$$ViewStateProvider"
class `CouponBonusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a new view state, so no two presenters share one.
        return CouponViewState()
    }
}
