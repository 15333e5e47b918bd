/*
 * Supplies Moxy with a new MapViewState each time it asks for DeliveryUserMapPresenter's view
 * state.
 */
package gb.cydatra.ui.feature.delivery.home.map

import map.view.MapViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeliveryUserMapPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return MapViewState()
    }
}
