/*
 * Builds a RateGoodsPresenter by passing a RatingsService, a SendAppEventUseCase and AppSchedulers
 * to PresenterFactory.createRateGoodsPresenter. The abstract class holds no state, offers only
 * this static path and rejects a null result.
 */
package app.di2;

import app.api.features.RatingsService;
import app.di3.SendAppEventUseCase;
import gb.cydatra.ui.feature.good.rating.rate.RateGoodsPresenter;

public abstract class RateGoodsPresenterProvider implements dagger.internal.Factory {
  public static RateGoodsPresenter create(PresenterFactory builder, RatingsService ratingsService,
      SendAppEventUseCase sendAppEventUseCase, AppSchedulers appSchedulers) {
    return (RateGoodsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(
        builder.createRateGoodsPresenter(ratingsService, sendAppEventUseCase, appSchedulers));
  }
}
