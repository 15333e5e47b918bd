/*
 * Declares the screen operations a presenter can trigger: navigation, loading indicator, error
 * display, city and personal data updates, closing and app restart. MessagesViewState implements
 * it to queue and replay these calls.
 */
package app.messages.view;

import gb.cydatra.model.api.exception.SwnnApiException;
import gb.cydatra.model.api.response.PersonalData;

import moxy.MvpView;

public interface MessagesView extends MvpView {
    void navigateToAboutChecks(String navigationTarget);
    void showErrorMessage(String message);
    void showDeleteAccountError(SwnnApiException apiException);

    void setCity(String city);
    void showLoading();
    void hideLoading();
    void closeScreen();
    void setData(PersonalData data);
    void showError(Throwable error);
    void onSetDataFailed(Throwable error);
    void restartApp();
}
