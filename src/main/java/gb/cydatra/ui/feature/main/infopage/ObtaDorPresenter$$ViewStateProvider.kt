package gb.cydatra.ui.feature.main.infopage

import obtaDor.ObtaDorViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a ObtaDorViewState to hold commands for ObtaDorView.
 */
open class `ObtaDorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ObtaDorViewState()
}
