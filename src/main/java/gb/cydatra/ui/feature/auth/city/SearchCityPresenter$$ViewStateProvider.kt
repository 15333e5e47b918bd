package gb.cydatra.ui.feature.auth.city

import app.view.territories.TerritoriesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for SearchCityPresenter's view.
 */
class `SearchCityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TerritoriesViewState()
}
