package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.seller.list.SellerListPresenter;

/**
 * A static-only holder. It forwards both arguments to createSellerListPresenter and casts the
 * Preconditions.checkNotNullFromProvides result back to SellerListPresenter.
 */
public abstract class SellerListPresenterProvider implements dagger.internal.Factory {
  public static SellerListPresenter provideSellerListPresenter(PresenterFactory presenterFactory,
                                                               ClientInteractor clientInteractor, Schedulers2 schedulers) {
    return (SellerListPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(presenterFactory.createSellerListPresenter( clientInteractor,

    schedulers));
  }
}
