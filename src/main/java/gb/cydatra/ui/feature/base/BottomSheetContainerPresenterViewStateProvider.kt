/*
 * Tells Moxy to build a BaseViewState as the view state for BottomSheetContainerPresenter.
 */
package gb.cydatra.ui.feature.base

import app.bottomsheet.BaseViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BottomSheetContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BaseViewState()
}
