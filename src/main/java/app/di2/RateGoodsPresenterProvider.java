package app.di2;

import app.api.features.RatingsService;
import app.di3.SendAppEventUseCase;
import gb.cydatra.ui.feature.good.rating.rate.RateGoodsPresenter;

/**
 * Static-only builder. Here sendAppEventUseCase comes before appSchedulers, the reverse of
 * RatingsOrderTypePresenterProvider.
 */
public abstract class RateGoodsPresenterProvider implements l5.b_2 {
  public static RateGoodsPresenter create(PresenterFactory builder, RatingsService ratingsService,
      SendAppEventUseCase sendAppEventUseCase, AppSchedulers appSchedulers) {
    return (RateGoodsPresenter) l5.d_2.d(
        builder.createRateGoodsPresenter(ratingsService, sendAppEventUseCase, appSchedulers));
  }
}
