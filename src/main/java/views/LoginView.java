package views;

import gb.cydatra.model.pojo.ShopRegistrationData;

import moxy.MvpView;

/**
 * View of the login-by-phone screen. Calls go through LoginViewState, which records them as
 * commands so a view attached later receives them.
 */
public interface LoginView extends MvpView {

    void showContent();

    void showPhoneError();

    void showPhone(String phone);

    void showShopRegistration(ShopRegistrationData data);

    void showServerMessage(String serverMessage);

    void showRegistrationDialog(String message);

    void showError(Throwable e);

    void showErrorWithRetry(Throwable e);

    void showRegistrationForm();

    void showEula();
}
