/*
 * Hands Moxy a new SellerReviewViewState each time it asks this provider for a view state.
 */
package gb.cydatra.ui.feature.seller.review

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import sellerreview.SellerReviewViewState

class `SellerReviewDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = SellerReviewViewState()
}
