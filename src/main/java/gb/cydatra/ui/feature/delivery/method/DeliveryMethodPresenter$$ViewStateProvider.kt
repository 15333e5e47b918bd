package gb.cydatra.ui.feature.delivery.method

import app.delivery.DeliveryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Named by Moxy's Presenter$$ViewStateProvider convention; each call returns a new
 * DeliveryViewState of the delivery method screen.
 */
class `DeliveryMethodPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DeliveryViewState()
    }
}
