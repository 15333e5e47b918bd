package gb.cydatra.ui.feature.checkout.paymentmethods

import app.payment.PaymentMethodsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for PaymentMethodsPresenter's view.
 */
class `PaymentMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentMethodsViewState()
}
