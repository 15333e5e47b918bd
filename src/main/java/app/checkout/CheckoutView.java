/*
 * Declares the screen callbacks a checkout presenter can drive through Moxy: progress and loading
 * indicators, errors and messages, contact, address and phone fields, coupon and shipping results,
 * cart and totals states, order details, payment and delivery forms, step changes and completion.
 * Each method returns void and takes only display data, so the presenter pushes state and never
 * reads anything back from the screen.
 */
package app.checkout;

import gb.cydatra.model.PersonContact;
import gb.cydatra.model.api.response.DeliveryInfo;
import gb.cydatra.model.api.response.OrderInfo;
import gb.cydatra.model.api.response.dataContainer.CalculationTotalData;
import gb.cydatra.model.enums.DeliveryType;

import moxy.MvpView;

public interface CheckoutView extends MvpView {

    void showContact(PersonContact contact);

    void showTitle(String title);

    void showProgress();

    void hideProgress();

    void showError(Throwable th);

    void showMessage(String message);

    void showSubmitButton();

    void showCoupon(String deliveryId);

    void showAddress(String address);

    void showPhone(String phone);

    void showCartEmpty();

    void showTotalsEmpty();

    void showOrderPlaced();

    void showOrderInfo(OrderInfo info);

    void showPair(String key, String value);

    void showTotals(CalculationTotalData data);

    void showDeliveryType(DeliveryType type);

    void showDeliveryInfo(DeliveryInfo info);

    /**
     * One callback covers both outcomes, and the boolean tells the screen which one to show for
     * the given code.
     */
    void showCouponResult(String code, boolean applied);

    void showShippingResult(String shippingId, boolean applied);

    void showOrderDetails(OrderInfo info);

    void showPaymentMethods();

    /**
     * The step is a plain int, and this interface sets no range for it.
     */
    void showStep(int step);

    void showLoading();

    void showClose();

    void showDone();

    void showOrderError(Throwable th);

    void showCancelled();

    void showPaymentSuccess();

    void showRetry();

    void showDeliveryForm();

    void showPaymentForm();

    void showEmptyState();

    void hideLoading();
}
