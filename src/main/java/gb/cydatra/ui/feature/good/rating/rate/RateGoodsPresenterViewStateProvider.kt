/*
 * Supplies Moxy with a new RatingViewState each time a view state is requested for
 * RateGoodsPresenter.
 */
package gb.cydatra.ui.feature.good.rating.rate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.rating.view.RatingViewState

open class `RateGoodsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RatingViewState()
    }
}
