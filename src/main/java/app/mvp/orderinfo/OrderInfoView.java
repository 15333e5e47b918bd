/*
 * Moxy view contract for showing order info and toggling a loading indicator.
 */
package app.mvp.orderinfo;

import gb.cydatra.model.api.response.OrderInfo;

import moxy.MvpView;

public interface OrderInfoView extends MvpView
{
    void showOrderInfo(OrderInfo orderInfo);

    void showLoading();

    void hideLoading();
}
