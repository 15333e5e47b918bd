/*
 * Tells Moxy to build a BrowserUrlsViewState as the view state for BottomSheetWebViewPresenter.
 */
package gb.cydatra.ui.feature.bswebview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.urlbrowser.BrowserUrlsViewState

open class `BottomSheetWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BrowserUrlsViewState()
}
