/*
 * Moxy view contract for an order screen: the goods list, a loading indicator, the repeat-order
 * button, and navigation to goods or cart.
 */
package app.order;

import java.util.List;

import gb.cydatra.model.api.response.SaleProduct;

import moxy.MvpView;

public interface OrderView extends MvpView {
    void submitGoodsList(List<SaleProduct> goodsList);

    void showLoading();

    void hideLoading();

    void showRepeatOrderButton();

    void hideRepeatOrderButton();

    void repeatOrderSuccess();

    void openGoods(String goodsId);

    void openCart();
}
