package app.di2;

import gb.cydatra.model.CatalogInteractor;
import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.order.delivery.carpin.CarPinPresenter;

/**
 * A static-only holder. The argument order matches createCarPinPresenter: client interactor,
 * catalog interactor, schedulers. The result is cast back after Preconditions.checkNotNullFromProvides.
 */
public abstract class CarPinPresenterProvider implements dagger.internal.Factory {
  public static CarPinPresenter provideCarPinPresenter(PresenterFactory presenterFactory,
                                                       ClientInteractor clientInteractor, CatalogInteractor catalogInteractor,
                                                       Schedulers2 schedulers) {
    return (CarPinPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(presenterFactory.createCarPinPresenter( clientInteractor,

    catalogInteractor,

    schedulers));
  }
}
