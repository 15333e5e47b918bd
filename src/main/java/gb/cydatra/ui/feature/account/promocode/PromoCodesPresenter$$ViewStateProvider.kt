/*
 * Moxy asks this provider for the object through which PromoCodesPresenter's commands reach its
 * view.
 */
package gb.cydatra.ui.feature.account.promocode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import promoview.PromoCodesViewState

/**
 * Gives Moxy a new PromoCodesViewState for PromoCodesPresenter.
 */
class `PromoCodesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PromoCodesViewState()
    }

}
