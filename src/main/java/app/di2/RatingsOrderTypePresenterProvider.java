package app.di2;

import app.api.features.RatingsService;
import app.di3.SendAppEventUseCase;
import gb.cydatra.ui.feature.good.rating.order.RatingsOrderTypePresenter;

/**
 * Static-only builder. Here appSchedulers comes before sendAppEventUseCase, the reverse of
 * RateGoodsPresenterProvider.
 */
public abstract class RatingsOrderTypePresenterProvider implements l5.b_2 {
  public static RatingsOrderTypePresenter create(PresenterFactory builder,
      RatingsService ratingsService, AppSchedulers appSchedulers,
      SendAppEventUseCase sendAppEventUseCase) {
    return (RatingsOrderTypePresenter) l5.d_2.d(
        builder.createRatingsOrderTypePresenter(ratingsService, appSchedulers, sendAppEventUseCase));
  }
}
