/*
 * Supplies a new DeliveryListViewState, the view state that backs the delivery map presenter.
 */
package gb.cydatra.ui.feature.order.delivery

import app.delivery2.DeliveryListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrderDeliveryMapPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return DeliveryListViewState()
  }
}
