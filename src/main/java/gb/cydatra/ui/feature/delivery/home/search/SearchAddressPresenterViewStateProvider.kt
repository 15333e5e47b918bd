/*
 * Hands Moxy a new AddressViewState whenever SearchAddressPresenter needs its view state.
 */
package gb.cydatra.ui.feature.delivery.home.search

import app.address.AddressViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddressViewState()
    }
}
