package app.feature.addressdata

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The address details screen as AddressDataPresenter drives it: loading while a request runs, the
 * error of a failed request, and closing once the address is saved, chosen or deleted.
 */
interface AddressDataView : MvpView {
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @OneExecution
    fun consumeError(error: Throwable)

    @OneExecution
    fun close()
}
