/*
 * Declares the callbacks for an order products screen: progress, two separate failure callbacks,
 * success with the shop and its products, and the empty-shop case.
 */
package app.orderproducts;

import gb.cydatra.model.database.dbo.OrderProduct;
import gb.cydatra.model.database.dbo.Shop;

import java.util.List;

import moxy.MvpView;

public interface OrderProductsView extends MvpView {
    void onLoadOrderProductListFailed(Throwable error);

    void onLoadOrderProductListError(Throwable error);

    void onLoadOrderProductListSuccess(Shop shop, List<OrderProduct> products);

    void onEmptyShop();

    void onLoadOrderProductListProgress();
}
