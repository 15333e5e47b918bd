/*
 * Gives Moxy a new SystemViewState for SystemPresenter, and viewState calls go through it.
 */
package gb.cydatra.ui.feature.account.system

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import systemview.SystemViewState

class `SystemPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SystemViewState()
    }

}
