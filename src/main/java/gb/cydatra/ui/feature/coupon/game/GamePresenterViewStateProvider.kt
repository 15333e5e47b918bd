package gb.cydatra.ui.feature.coupon.game

import app.mvp.BonusViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name followed by "$$ViewStateProvider"
class `GamePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a new view state, so no two presenters share one.
        return BonusViewState()
    }
}
