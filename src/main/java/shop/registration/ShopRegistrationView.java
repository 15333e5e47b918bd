/*
 * Moxy view contract for shop registration: progress, success, failure and error callbacks for
 * sending the SMS code and for registration, plus starting the timer, showing each step and
 * reporting timer errors.
 */
package shop.registration;

import gb.cydatra.model.database.dbo.Shop;

import moxy.MvpView;

public interface ShopRegistrationView extends MvpView {
    void showSmsCodeProgress();

    void showSmsCodeFailed(Throwable error);

    void showSmsCodeSuccess(Shop shop, String smsCode);

    void showSmsCodeError(Throwable error);

    void showRegistrationProgress();

    void showRegistrationSuccess(String uuid);

    void showRegistrationFailed(Throwable error);

    void showRegistrationError(Throwable error);

    void startTimer();

    void showTimerStep(int sec);

    void showTimerError(Throwable error);
}
