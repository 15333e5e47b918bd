/*
 * Moxy view contract for purchase history: open a sale's detail, open the filter screen with an
 * amount, and fetch the history.
 */
package app.purchasehistory;

import gb.cydatra.model.api.response.Sale;

import moxy.MvpView;

public interface PurchaseHistoryView extends MvpView {
    void navigateToPurchaseDetail(Sale sale);

    void openPurchaseFilterScreen(float amount);

    void fetchPurchaseHistory();
}
