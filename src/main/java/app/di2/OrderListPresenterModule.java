/*
 * Offers a static helper that has the PresenterFactory component build an OrderListPresenter from
 * the client interactor, a ShareAppService and schedulers, passed in that order;
 * checkNotNullFromProvides rejects a null result.
 */
package app.di2;

import app.api.features.ShareAppService;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.order.orders.OrderListPresenter;

public abstract class OrderListPresenterModule implements dagger.internal.Factory<OrderListPresenter> {

    public static OrderListPresenter provideOrderListPresenter(
            PresenterFactory component,
            ClientInteractor clientInteractor,
            ShareAppService shareAppService,
            AppSchedulers appSchedulers
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createOrderListPresenter(clientInteractor, shareAppService, appSchedulers));
    }
}
