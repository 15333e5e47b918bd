/*
 * Screen contract for ratings: loading and content states, a load failure with its cause, the
 * chosen order type and the list of order types.
 */
package app.view.ratings;

import gb.cydatra.domain.model.RatingsOrderType;

import java.util.List;

import moxy.MvpView;

public interface RatingsView extends MvpView {
    void hideLoading();

    void showContent();

    void showLoadFailed(Throwable error);

    void showLoading();

    void showRatingsOrderType(RatingsOrderType ratingsOrderType);

    void showUnitOrderTypes(List<RatingsOrderType> list);
}
