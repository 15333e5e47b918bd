/*
 * Moxy view contract for listing payment methods, toggling a loading indicator and closing the
 * screen.
 */
package app.payment;

import java.util.List;

import gb.cydatra.model.api.response.PaymentMethod;

import moxy.MvpView;

public interface PaymentMethodsView extends MvpView {
    void showPaymentMethods(List<PaymentMethod> paymentMethods);
    void showLoading();
    void hideLoading();
    void closeScreen();
}
