/*
 * Supplies Moxy with a new BonusListViewState on each request, to hold BonusListView commands.
 */
package gb.cydatra.ui.feature.gift

import app.bonus.BonusListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BonusListViewState()
}
