package gb.cydatra.ui.feature.deliverytime

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.DeliveryDateTimeViewState

/**
 * Named by Moxy's Presenter$$ViewStateProvider convention; each call returns a new
 * DeliveryDateTimeViewState.
 */
class `DeliveryDateTimePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DeliveryDateTimeViewState()
    }
}
