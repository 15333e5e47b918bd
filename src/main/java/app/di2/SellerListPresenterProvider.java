package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.seller.list.SellerListPresenter;

/**
 * A static-only holder. It forwards both arguments to createSellerListPresenter and casts the
 * l5.d_2.d result back to SellerListPresenter.
 */
public abstract class SellerListPresenterProvider implements l5.b_2 {
  public static SellerListPresenter provideSellerListPresenter(PresenterFactory presenterFactory,
                                                               ClientInteractor clientInteractor, Schedulers2 schedulers) {
    return (SellerListPresenter) l5.d_2.d(presenterFactory.createSellerListPresenter( clientInteractor,

    schedulers));
  }
}
