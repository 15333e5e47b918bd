package gb.cydatra.ui.feature.qrcode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import qrcode2.QRCodeViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `QRCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Creates a new QRCodeViewState on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return QRCodeViewState()
    }
}
