/*
 * Found by Moxy through the "$$ViewStateProvider" suffix; each getViewState call builds a separate
 * state.
 */
package gb.cydatra.ui.feature.webview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import webview2.WebViewViewState

/**
 * Gives Moxy a new WebViewViewState for WebViewPresenter.
 */
class `WebViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return WebViewViewState()
    }

}
