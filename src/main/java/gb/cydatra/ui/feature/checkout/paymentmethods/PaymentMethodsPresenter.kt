/*
 * Loads the available payment methods when the first view attaches and lets the view record a
 * choice, which is posted to analytics only when confirmed. The screen closes on a load error, on
 * an empty list, and after every confirmation.
 */
package gb.cydatra.ui.feature.checkout.paymentmethods

import app.cydatra.utils.Analytics
import analytics.PaymentMethodSelectedEvent
import app.di2.Schedulers2
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.api.response.PaymentMethod
import gb.cydatra.model.api.response.PaymentMethodsResponse
import gb.cydatra.ui.feature.base.RxPresenter
import app.api.features.PaymentMethodsRepository
import app.payment.PaymentMethodsView
import io.reactivex.rxkotlin.subscribeBy

class PaymentMethodsPresenter(
        paymentMethodsInteractor: PaymentMethodsRepository,
        schedulerProvider: Schedulers2
) :
        RxPresenter<PaymentMethodsView>(schedulerProvider) {

    private val paymentMethodsInteractor = paymentMethodsInteractor

    /**
     * Holds only the latest choice from setSelectedMethod; it stays null if the user confirms
     * without choosing, and then no event is posted.
     */
    private var selectedMethod: PaymentMethod? = null


    override fun onDestroy() {
        super.onDestroy()
        Analytics.unregisterConsumer(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPaymentMethods()
    }

    fun confirmSelection() {
        // The screen closes whether or not a method was chosen.
        selectedMethod?.also {
            Analytics.post(PaymentMethodSelectedEvent(it))
        }
        viewState.closeScreen()
    }

    fun setSelectedMethod(method: PaymentMethod) {
        selectedMethod = method
    }

    private fun loadPaymentMethods() = addDisposableFrom {
        paymentMethodsInteractor.loadPaymentMethods().compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }.doAfterTerminate { viewState.hideLoading() }
                .subscribeBy(
            {
                ErrorHandler.processErrorSilent(it)
                viewState.closeScreen()
            },
            { response: PaymentMethodsResponse ->
                if (response.data.isNotEmpty()) {
                    viewState.showPaymentMethods(response.data)
                } else {
                    viewState.closeScreen()
                }
            })
    }

}
