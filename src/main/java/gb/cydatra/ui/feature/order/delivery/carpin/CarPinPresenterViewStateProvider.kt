/*
 * Supplies a new GpsViewState, the view state that backs the car pin presenter.
 */
package gb.cydatra.ui.feature.order.delivery.carpin

import app.gps.view.GpsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CarPinPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return GpsViewState()
  }
}
