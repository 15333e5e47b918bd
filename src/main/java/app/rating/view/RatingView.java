/*
 * Declares the operations a rating screen's view accepts: goods info, loading and error states,
 * navigation, photo picking and rating dialogs. Extending Moxy's MvpView lets RatingViewState
 * implement it, record each call and forward it to attached views.
 */
package app.rating.view;

import gb.cydatra.domain.model.Rating;

import moxy.MvpView;

public interface RatingView extends MvpView {

    void showSendSuccessDialog(String goodsPhoto, String goodsName);

    void initGoodsInfo(String goodsPhoto, String goodsName);

    void showSendingFailed(Throwable throwable);

    void showMyRatingScreen(Rating rating);

    void updateRating();

    void openPreviousScreen();

    void showGetPhotoChooser();

    void showEditRatingScreen(Rating rating);

    void openGallery();

    void showMyRatingContent();

    void showLoading();

    void hideLoading();

    void showAddRatingContent();

    void showAddRatingScreen();

    void removePhotoFromContainer(String photoSource);

    void openCamera();

    void showLoadFailed(Throwable throwable);

    void sendRating();

    void showDeleteRatingDialog();
}
