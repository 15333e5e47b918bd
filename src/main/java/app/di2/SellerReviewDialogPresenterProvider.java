package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.seller.review.SellerReviewDialogPresenter;

/**
 * A static-only holder. It forwards to createSellerReviewDialogPresenter and casts the l5.d_2.d
 * result back to the presenter type.
 */
public abstract class SellerReviewDialogPresenterProvider implements l5.b_2 {
  public static SellerReviewDialogPresenter provideSellerReviewDialogPresenter(
      PresenterFactory presenterFactory, ClientInteractor clientInteractor,
      Schedulers2 schedulers) {
    return (SellerReviewDialogPresenter) l5.d_2.d(presenterFactory.createSellerReviewDialogPresenter( clientInteractor,

    schedulers));
  }
}
