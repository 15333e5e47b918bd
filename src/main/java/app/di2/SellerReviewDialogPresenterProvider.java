package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.seller.review.SellerReviewDialogPresenter;

/**
 * A static-only holder. It forwards to createSellerReviewDialogPresenter and casts the Preconditions.checkNotNullFromProvides
 * result back to the presenter type.
 */
public abstract class SellerReviewDialogPresenterProvider implements dagger.internal.Factory {
  public static SellerReviewDialogPresenter provideSellerReviewDialogPresenter(
      PresenterFactory presenterFactory, ClientInteractor clientInteractor,
      AppSchedulers schedulers) {
    return (SellerReviewDialogPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(presenterFactory.createSellerReviewDialogPresenter( clientInteractor,

    schedulers));
  }
}
