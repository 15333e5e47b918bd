/*
 * Drives the seller review dialog. submitReview shows progress, sends the rating and text through
 * ClientInteractor on the schedulers applied by singleTransformer, and tracks the subscription. On
 * success it shows the returned reference in a message dialog and notifies review listeners; on
 * failure it opens an error dialog. isReviewValid only checks that a rating was picked, and
 * otherwise flags the not_scored message on the view.
 */
package gb.cydatra.ui.feature.seller.review

import gb.cydatra.R
import gb.cydatra.model.ClientInteractor
import gb.cydatra.ui.feature.base.RxPresenter
import moxy.InjectViewState
import app.di2.AppSchedulers
import sellerreview.SellerReviewView
import io.reactivex.rxkotlin.subscribeBy

@InjectViewState
class SellerReviewDialogPresenter(
  private val clientInteractor: ClientInteractor,
  schedulerProvider: AppSchedulers
) : RxPresenter<SellerReviewView>(schedulerProvider) {

  private fun onReviewSubmitted(reviewRef: String) {
    viewState.showMessageDialog(reviewRef)
    clientInteractor.notifyReviewChangeListener()
  }

  fun submitReview(personReference: String, rating: Float, reviewText: String) {
    viewState.showProgress()
    val request = clientInteractor.sendReview(personReference, rating, reviewText)
      .compose(singleTransformer())
    // The subscription is registered with addDisposable, which ties it to the presenter; for a
    // Single, subscribeBy takes onError first and onSuccess second.
    addDisposable(
      request.subscribeBy(
        { showError(it) },
        { reviewRef -> onReviewSubmitted(reviewRef) }
      )
    )
  }

  fun isReviewValid(rating: Float, reviewText: String): Boolean {
    if (!validateRating(rating, reviewText)) return false

    return true
  }

  private fun showError(throwable: Throwable) {
    viewState.showErrorDialog(throwable)
  }

  // -1 means the user has not picked a rating yet
  private fun validateRating(rating: Float, reviewText: String): Boolean {
    if (rating == -1f) {
      viewState.onRatingSelected(R.string.not_scored, true)
      return false
    }

    return true
  }
}
