package app.di2;

import app.api.features.ShareAppService;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.order.orders.OrderListPresenter;

public abstract class OrderListPresenterModule implements l5.b_2<OrderListPresenter> {

    /**
     * Forwards the client interactor, share service and schedulers to PresenterFactory in that
     * order.
     */
    public static OrderListPresenter provideOrderListPresenter(
            PresenterFactory component,
            ClientInteractor clientInteractor,
            ShareAppService shareAppService,
            AppSchedulers appSchedulers
    ) {
        return l5.d_2.d(component.orderListPresenter(clientInteractor, shareAppService, appSchedulers));
    }
}
