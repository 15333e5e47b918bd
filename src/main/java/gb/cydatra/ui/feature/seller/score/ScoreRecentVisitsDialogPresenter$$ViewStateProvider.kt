/*
 * Gives Moxy a fresh ScoreRecentVisitsDialogViewState whenever it asks this provider for a view
 * state.
 */
package gb.cydatra.ui.feature.seller.score

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ScoreRecentVisitsDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> =
    ScoreRecentVisitsDialogViewState()
}
