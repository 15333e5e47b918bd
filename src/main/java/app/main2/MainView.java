/*
 * Declares what the main screen's presenter can tell the screen: cart and badge counts, shop
 * changes, personal messages, score-recent-visit dialogs and their errors, and navigation.
 * MainViewState implements it to queue these calls and replay them.
 */
package app.main2;

import gb.cydatra.model.database.dbo.PersonalMessage;
import gb.cydatra.model.database.dbo.Shop;

import java.util.List;

import moxy.MvpView;

public interface MainView extends MvpView {
    void cartCountChanged(int count);

    void openMainScreen();

    void showScoreRecentVisitSuccess(String message);

    void openObtaDorInBottomSheet();

    void showPersonalBadge(Long count);

    void onEmptyShop();

    void showScoreRecentVisitDialog(List data);

    void showDeliveryBadge(Integer count);

    void onShopChanged(Shop shop);

    void openPersonalMessage(PersonalMessage message);

    void processScoreRecentVisitsAndPopupMessagesErrors(Throwable error);

    void openObtaDor();
}
