/*
 * Declares the calls a presenter sends to the screen: main and share loading indicators, phone
 * number, share text and title, promo and personal-message counters, an empty-fields icon, a
 * password dialog, cache-clear confirmation, several navigation targets and an app restart.
 * AppViewState queues and replays these calls.
 */
package app.view;

import moxy.MvpView;

public interface AppView extends MvpView {

    void showLoading();

    void hideLoading();

    void setPhoneNumber(String phoneNumber);

    void showIndividualProfile();

    public void shareApp(String text);

    void shareAppWithDefaultText();

    void showShareLoading();

    void hideShareLoading();

    void setShareTitle(String title);

    void navigateToReviewApp();

    void navigateToPromoCodes();

    void setPromoCount(int promoCount);

    void hidePromoCount();

    void navigateToOrderHistory();

    void navigateToSystemScreen();

    void navigateToNotifications();

    void navigateToReports();

    void navigateToBuyRules();

    void showCheckPasswordDialog();

    void onClearCacheSuccess();

    void navigateToPersonalData();

    void setPersonalMessagesCount(long count);

    void showEmptyFieldsIcon(boolean show);

    void restartApp();
}
