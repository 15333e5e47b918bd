package sellerreview;

import moxy.MvpView;

/**
 * Calls on this view go through SellerReviewViewState: progress is kept for views that attach later, messages and errors show once.
 */
public interface SellerReviewView extends MvpView {

    void showProgress();

    void showErrorDialog(Throwable throwable);

    void showMessageDialog(String message);

    void onRatingSelected(int formatedRating, boolean fromUser);
}
