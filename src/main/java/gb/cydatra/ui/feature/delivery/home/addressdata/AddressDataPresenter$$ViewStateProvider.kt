package gb.cydatra.ui.feature.delivery.home.addressdata

import app.feature.addressdata.AddressDataViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Named by Moxy's Presenter$$ViewStateProvider convention; each call returns a new
 * AddressDataViewState.
 */
class `AddressDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddressDataViewState()
    }
}
