/*
 * Validates the phone and e-mail entered in ReportView and sends the report through
 * ClientInteractor.reportProblem as a single Rx request. Progress, success and failure reach the
 * view through its view state. The one request in flight is tracked in subscription, so it can be
 * dropped on resend or destroy.
 */
package gb.cydatra.ui.feature.seller.report

import app.util.EmailValidator
import app.di2.Schedulers2
import io.reactivex.disposables.Disposable
import app.user.UserInfoDelegate
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.dto.BaseDTO
import gb.cydatra.ui.feature.base.RxPresenter
import moxy.InjectViewState
import report.view.ReportView
import io.reactivex.rxkotlin.subscribeBy

@InjectViewState
class ReportProblemPresenter(
    private val clientInteractor: ClientInteractor,
    private val userInfoDelegate: UserInfoDelegate,
    schedulerProvider: Schedulers2,
) : RxPresenter<ReportView>(schedulerProvider) {

    private var subscription: Disposable? = null

    fun sendReport(
        message: String,
        phone: String,
        email: String,
        fileUrls: List<String>,
    ) {
        // A new send disposes any request still running, so only the latest answer reaches the
        // view.
        disposeAll(subscription)
        viewState.onReportProgress()
        subscription = clientInteractor
            .reportProblem(message, phone, email, fileUrls)
            .compose(singleTransformer())
            .subscribeBy(this::handleError, this::handleSuccess)

    }

    override fun onFirstViewAttach() {
        // On first attach, the view is pre-filled with the stored phone and e-mail.
        viewState.setUserData(userInfoDelegate.phone, clientInteractor.email)
    }

    override fun onDestroy() {
        disposeAll(subscription)
        super.onDestroy()
    }

    fun validateInput(phone: String, email: String): Boolean {
        viewState.onValidateInputForm()
        val phoneIsValid = validatePhone(phone)
        val emailIsValid = validateEmail(email)
        // The non-short-circuit and makes both validators run every time, so phone and e-mail
        // errors can show together.
        return phoneIsValid and emailIsValid
    }

    private fun handleError(error: Throwable) {
        viewState.onReportFailed(error)
        viewState.onReportError(error)
    }

    private fun handleSuccess(response: BaseDTO) {
        viewState.onReportSuccess(response)
    }

    private fun validatePhone(phone: String): Boolean {
        // Rejects fewer than ten digits: 9 digits fail and 10 pass.
        return if (phone.isEmpty() || phone.length in (0..9)) {
            viewState.onPhoneInputError()
            false
        } else true
    }

    private fun validateEmail(email: String): Boolean {
        // An empty e-mail passes; only a non-empty, malformed one is an error.
        return if (email.isNotEmpty() && !EmailValidator.isValidEmail(email)) {
            viewState.onEmailInputError()
            false
        } else true
    }

}
