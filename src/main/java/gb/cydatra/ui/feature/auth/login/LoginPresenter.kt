/*
 * Validates phone digits, requests a login code through ClientInteractor and turns the response
 * into LoginView commands. The disposable field tracks the request, so only one runs at a time,
 * and it is cleared when the request ends. If the first entry of the response has no shops, the
 * registration dialog appears, and saveRegistrationPhone then stores the phone and opens the form.
 * Otherwise the server message is shown and the shop data is passed on.
 */
package gb.cydatra.ui.feature.auth.login

import io.reactivex.disposables.Disposable
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.pojo.ShopRegistrationData
import gb.cydatra.ui.feature.base.RxPresenter
import app.util.formatPhoneNumber
import views.LoginView
import app.di2.Schedulers2

class LoginPresenter(private val clientInteractor: ClientInteractor, schedulerProvider: Schedulers2) : RxPresenter<LoginView>(schedulerProvider) {
    private var disposable: Disposable? = null

    private fun disposeSubscription() {
        disposable?.dispose()
        disposable = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Prefills the field with the phone from stored registration data, if there is any.
        val lastShopRegistrationData = clientInteractor.lastShopRegistrationData
        if (lastShopRegistrationData != null) viewState.showPhone(lastShopRegistrationData.phoneNumber.formatPhoneNumber())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    fun requestLoginCode(phone: String) {
        // While a request is in flight, further calls do nothing, so a double tap sends one
        // request.
        if (disposable == null && isPhoneValid(phone)) {
            val single = clientInteractor.login(phone).compose(singleTransformer())
            disposable = single.doOnSuccess { viewState.showContent() }.doAfterTerminate { disposeSubscription() }.subscribe({ response ->
                if (response.dataContainer?.firstOrNull()?.haveShops == false) {
                    viewState.showRegistrationDialog(response.message)
                } else {
                    viewState.showServerMessage(response.message)
                    clientInteractor.setLastSmsQueryTime(System.currentTimeMillis())
                    response.dataContainer?.firstOrNull()?.run {
                        viewState.showShopRegistration(ShopRegistrationData(phone, shopName, inn, shopCode))
                    }
                }
            }, { error ->
                viewState.showErrorWithRetry(error)
                viewState.showError(error)
            })
        }
    }

    fun saveRegistrationPhone(phone: String) {
        clientInteractor.setLastShopRegistrationData(ShopRegistrationData(phone, "", "", ""))
        clientInteractor.setLoginPhone(true)
        viewState.showRegistrationForm()
    }

    fun onTermsClicked() {
        viewState.showEula()
    }

    private fun isPhoneValid(phone: String): Boolean {
        var result = true
        if (phone.isEmpty() || phone.length < 10) {
            viewState.showPhoneError()
            result = false
        }
        return result
    }
}
