/*
 * Provides the view state through which ReportPresenter's view commands are recorded and delivered
 * to the attached view.
 */
package gb.cydatra.ui.feature.account.report.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.shop.view.ShopViewState

/**
 * Gives Moxy a new ShopViewState for ReportPresenter.
 */
class `ReportPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ShopViewState()
    }

}
