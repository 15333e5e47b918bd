package gb.cydatra.ui.feature.delivery.useraddress

import delivery.DeliveryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Named by Moxy's Presenter$$ViewStateProvider convention; each call returns a new
 * DeliveryViewState of the saved addresses screen.
 */
class `DeliveryAddressesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DeliveryViewState()
    }
}
