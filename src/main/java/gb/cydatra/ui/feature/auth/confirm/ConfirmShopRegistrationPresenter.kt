/*
 * Drives SMS confirmation of a shop registration: it requests login SMS codes under a cooldown
 * timer, checks the entered code, and on success picks the current shop and reports it to the
 * view. Each call chain keeps its subscription in one of three Disposable fields and disposes the
 * previous one before starting again. onDestroy disposes all three. The timer subscription starts
 * on first view attach and restarts after every SMS request, whether it succeeds or fails, because
 * both paths first record the request time with the interactor. The data property must be assigned
 * before verifySmsCode or requestSms runs.
 */
package gb.cydatra.ui.feature.auth.confirm

import app.antifraud.FraudSdkManager
import io.reactivex.disposables.Disposable
import app.di2.Schedulers2
import gb.cydatra.model.CatalogInteractor
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.database.dbo.Shop
import gb.cydatra.model.dto.SendRegisterCodeDTO
import gb.cydatra.model.pojo.ShopRegistrationData
import gb.cydatra.ui.feature.base.RxPresenter
import shop.registration.ShopRegistrationView as ConfirmShopRegistrationView
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class ConfirmShopRegistrationPresenter(
        private val clientInteractor: ClientInteractor,
        private val catalogInteractor: CatalogInteractor,
        schedulerProvider: Schedulers2
) : RxPresenter<ConfirmShopRegistrationView>(schedulerProvider) {

    /**
     * Only decides whether the server message from a successful code check reaches the view; when
     * false, the view gets null.
     */
    var isRegister: Boolean = false

    private var registerCodeDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null
    private var requestDisposable: Disposable? = null
    lateinit var data: ShopRegistrationData

    override fun onFirstViewAttach() {
        observeSmsTimer()
    }

    fun verifySmsCode(smsCode: String) {
        viewState.showSmsCodeProgress()
        disposeAll(registerCodeDisposable)
        // The first lambda is onError, so a failed status lookup still goes on to send the code,
        // with false as the status.
        requestDisposable = clientInteractor
                        .getUserRegistrationStatus()
                        .compose(singleTransformer()).subscribeBy(
                { sendRegisterCode(false, smsCode) },
                { status -> sendRegisterCode(status, smsCode) }
        )
    }

    private fun sendRegisterCode(isRegistered: Boolean, smsCode: String) {
        registerCodeDisposable = clientInteractor.sendRegisterCode(data.phoneNumber, smsCode)
                                .compose(singleTransformer()).subscribeBy(
                { sendRegisterCodeFailed(it) },
                { sendRegisterCodeSuccess(it) }
        )
    }

    private fun sendRegisterCodeFailed(e: Throwable) {
        viewState.showSmsCodeError(e)
        viewState.showSmsCodeFailed(e)
    }

    private fun sendRegisterCodeSuccess(dto: SendRegisterCodeDTO) {
        clientInteractor.lastShopRegistrationData = data
        clientInteractor.notifyChangeShopListListener()

        val errorMessage = if (isRegister) dto.serverMessage else null

        // Prefer the shop matching the entered data, otherwise take the first one
        val shop: Shop = dto.shopList
                .firstOrNull {
                    it.reference == data.shopRef || it.name == data.shopName
                }
                ?: dto.shopList.first()

        // If shopList is empty, first() above throws NoSuchElementException before the shop is
        // stored, and the view is not updated.
        clientInteractor.currentShop = shop

        viewState.showSmsCodeSuccess(shop, errorMessage)
        FraudSdkManager.renewSession()
    }

    fun onTimerFinished(isFinished: Boolean) {
        if (isFinished) {
            val remainSeconds = clientInteractor.getRemainSecondsForSendSms()
            // For example, with 12 seconds remaining this returns without a request; only a value
            // of 0 or less lets the SMS be sent again.
            if (remainSeconds > 0) return
            requestSms()
        }
    }

    private fun observeSmsTimer() {
        disposeAll(timerDisposable)
        viewState.startTimer()
        // LATEST keeps only the newest tick when the view falls behind, so some intermediate timer
        // steps may be skipped.
        timerDisposable = clientInteractor.getSmsTimer()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .compose(flowableTransformer()).subscribeBy(
                onError = { viewState.showTimerError(it) },
                onNext = { viewState.showTimerStep(it) }
        )
    }

    fun requestSms() {
        disposeAll(requestDisposable)
        viewState.showRegistrationProgress()
        requestDisposable = clientInteractor.login(data.phoneNumber)
                        .compose(singleTransformer()).subscribeBy(
                { requestShopRegistrationFailed(it) },
                { response ->
                    clientInteractor.setLastSmsQueryTime(System.currentTimeMillis())
                    observeSmsTimer()
                    viewState.showRegistrationSuccess(response.message)
                }
        )
    }

    private fun requestShopRegistrationFailed(e: Throwable) {
        // Recording the time and restarting the timer on failure as well means the cooldown
        // applies even when the login request fails.
        clientInteractor.setLastSmsQueryTime(System.currentTimeMillis())
        observeSmsTimer()
        viewState.showRegistrationFailed(e)
        viewState.showRegistrationError(e)
    }

    override fun onDestroy() {
        // Disposing here stops pending requests and timer ticks from calling back into the view
        // state.
        disposeAll(timerDisposable, registerCodeDisposable, requestDisposable)
        super.onDestroy()
    }

}
