/*
 * Supplies Moxy with a DeliveryViewState as the view state for OrderCheckoutPresenter.
 */
package gb.cydatra.ui.feature.checkout.home

import app.checkout.DeliveryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrderCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DeliveryViewState()
    }
}
