/*
 * Declares what a presenter can ask of the delivery screen: show or clear delivery methods, time
 * and address, switch titles between delivery and pickup, toggle buttons and loading, report
 * errors or toasts, and open other screens.
 */
package app.delivery;

import java.util.List;

import gb.cydatra.model.enums.CatalogAvailabilityType;
import gb.cydatra.model.enums.DeliveryType;

import moxy.MvpView;

/**
 * Extends MvpView so that DeliveryViewState can record each of these calls and pass it on to
 * attached views.
 */
public interface DeliveryView extends MvpView {
    void setDeliveryMethods(List<DeliveryType> methods, int selectedDeliveryMethod);

    void setDeliveryTime(String title);
    void setUnselectDeliveryTime();

    void disableSelectButton();

    void setTimeTitleForPickup();

    void hideDeliveryMethods();

    void navigateToUserAddresses(String storeCode);

    void navigateToAddNewAddress();

    void showInfoButton();

    void setSelectedAddress(String cityName, String streetName);

    void hideInfoButton();

    void setAddressTitleForPickup();

    void showLoading();

    void hideLoading();

    void closeScreen();

    void setUnselectAddress();

    void consumeError(Throwable exception);

    void setTimeTitleForDelivery();

    void enableSelectButton();

    void navigateToDateTimeChoose();

    void showSystemToast(String message);

    void setAddressTitleForDelivery();

    void openInfoScreen();

	void navigateToAddNewStore(List<CatalogAvailabilityType> stores);
}
