package gb.cydatra.ui.feature.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.mvp.urls.UrlsViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new UrlsViewState on each call; its type must match the presenter's UrlsView.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return UrlsViewState()
    }
}
