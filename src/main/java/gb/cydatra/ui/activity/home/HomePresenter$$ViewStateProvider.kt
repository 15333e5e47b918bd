package gb.cydatra.ui.activity.home

import app.main2.MainViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
open class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new MainViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return MainViewState()
    }
}
