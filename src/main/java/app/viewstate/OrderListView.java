/*
 * Moxy view contract for the order list screen: commands for loading, success, failure and error
 * states, an empty shop, the order badge count, sharing and in-app review.
 */
package app.viewstate;

import gb.cydatra.model.database.dbo.Order;
import gb.cydatra.model.database.dbo.Shop;

import java.util.List;

import moxy.MvpView;

public interface OrderListView extends MvpView {

    void showOrderListProgress();

    void showOrderListFailed(Throwable error);

    void launchAppReview();

    void showSharePopup(String title, String body);

    void showOrderListError(Throwable error);

    void showEmptyShop();

    void showOrderBadge(Integer count);

    void shareApp(String text);

    void showOrderListSuccess(Shop shop, List<Order> list);
}
