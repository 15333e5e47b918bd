/*
 * Found by Moxy through the "$$ViewStateProvider" suffix; each getViewState call builds a separate
 * state.
 */
package gb.cydatra.ui.feature.scango

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import goods.cart.GoodsViewState

/**
 * Gives Moxy a new GoodsViewState for ScanBarcodePresenter.
 */
class `ScanBarcodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return GoodsViewState()
    }

}
