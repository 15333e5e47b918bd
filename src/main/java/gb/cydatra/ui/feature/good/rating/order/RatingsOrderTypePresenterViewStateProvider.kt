/*
 * Supplies Moxy with a new RatingsViewState on each request, to hold and replay RatingsView
 * commands.
 */
package gb.cydatra.ui.feature.good.rating.order

import app.view.ratings.RatingsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RatingsOrderTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RatingsViewState()

}
