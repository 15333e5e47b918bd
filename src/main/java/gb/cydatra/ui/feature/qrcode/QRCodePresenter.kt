/*
 * Loads a QR code once, when the first view attaches, by calling the reader inside presenterScope.
 * A non-empty result is shown, while an empty result or any thrown error makes the view show an
 * error, and thrown errors are also passed to ErrorHandler silently.
 */
package gb.cydatra.ui.feature.qrcode

import app.di2.Schedulers2 as SchedulerProvider
import gb.cydatra.model.ErrorHandler
import gb.cydatra.ui.feature.base.RxPresenter
import kotlinx.coroutines.launch
import moxy.presenterScope
import qrcode.QrCodeReader
import qrcode2.QRCodeView

class QRCodePresenter(
        private val getQrCodeUseCase: QrCodeReader,
        schedulerProvider: SchedulerProvider
) : RxPresenter<QRCodeView>(schedulerProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadQrCode()
    }

    private fun loadQrCode() {
        presenterScope.launch {
            try {
                val qrCode = getQrCodeUseCase.getQrCode()
                if (qrCode.isNotEmpty()) {
                    viewState.showQrCode(qrCode)
                } else {
                    viewState.showError()
                }
            } catch (throwable: Throwable) {
                viewState.showError()
                ErrorHandler.processErrorSilent(throwable)
            }
        }

    }
}
