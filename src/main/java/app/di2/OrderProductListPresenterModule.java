package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.order.products.OrderProductListPresenter;

public abstract class OrderProductListPresenterModule implements l5.b_2<OrderProductListPresenter> {

    /**
     * Needs only the client interactor and schedulers, forwarded to PresenterFactory in that
     * order.
     */
    public static OrderProductListPresenter provideOrderProductListPresenter(
            PresenterFactory component,
            ClientInteractor clientInteractor,
            AppSchedulers appSchedulers
            ) {
        return l5.d_2.d(component.orderProductListPresenter(clientInteractor, appSchedulers));
    }
}
