/*
 * Callbacks a shop registration screen implements to switch between data input, registration data
 * and progress display.
 */
package app.intents;

import gb.cydatra.model.pojo.ShopRegistrationData;

public interface ShopRegistrationView {
    void showShopDataInput();

    void showShopRegistration(ShopRegistrationData shopRegistrationData);

    void showProgress();

    void hideProgress();
}
