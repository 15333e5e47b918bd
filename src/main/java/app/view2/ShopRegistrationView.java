/*
 * Moxy view contract for a shop registration screen: setters for name, territory and email,
 * per-field error markers, form validation, and progress, failure, error, success and
 * server-message results, which ShopRegistrationViewState queues and replays.
 */
package app.view2;

import gb.cydatra.model.pojo.ShopRegistrationData;

import moxy.MvpView;

public interface ShopRegistrationView extends MvpView {


    void setName(String name);

    void showShopNameInputError();


    void setTerritory(String territory);

    void showTerritoryInputError();

    void setEmail(String email);

    void showEmailInputError();

    void showPhoneInputError();

    void setVkImage(boolean isError);

    void setGoogleImage(boolean isError);


    void validateInputForm();


    void showRegistrationProgress();

    void showRegistrationFailed(Throwable t);

    void showRegistrationError(Throwable t);

    void showRegistrationSuccess(ShopRegistrationData data);


    void showServerMessage(String messageI18n);


}
