/*
 * Offers a static helper that asks the PresenterFactory component to create an
 * OrderProductListPresenter from a ClientInteractor and AppSchedulers. The class declares no
 * get(), and a null presenter makes the call throw.
 */
package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.order.products.OrderProductListPresenter;

public abstract class OrderProductListPresenterModule implements dagger.internal.Factory<OrderProductListPresenter> {

    public static OrderProductListPresenter provideOrderProductListPresenter(
            PresenterFactory component,
            ClientInteractor clientInteractor,
            AppSchedulers appSchedulers
            ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createOrderProductListPresenter(clientInteractor, appSchedulers));
    }
}
