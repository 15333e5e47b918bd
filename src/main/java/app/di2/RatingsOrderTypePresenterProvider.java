/*
 * Builds a RatingsOrderTypePresenter through PresenterFactory.createRatingsOrderTypePresenter from
 * the same three inputs as RateGoodsPresenterProvider. Here the schedulers come before the event
 * use case, and create keeps that order when forwarding them. A null result is rejected.
 */
package app.di2;

import app.api.features.RatingsService;
import app.di3.SendAppEventUseCase;
import gb.cydatra.ui.feature.good.rating.order.RatingsOrderTypePresenter;

public abstract class RatingsOrderTypePresenterProvider implements dagger.internal.Factory {
  public static RatingsOrderTypePresenter create(PresenterFactory builder,
      RatingsService ratingsService, AppSchedulers appSchedulers,
      SendAppEventUseCase sendAppEventUseCase) {
    return (RatingsOrderTypePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(
        builder.createRatingsOrderTypePresenter(ratingsService, appSchedulers, sendAppEventUseCase));
  }
}
