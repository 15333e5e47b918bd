/*
 * Contract for the delivery screen's view: a presenter drives titles, the delivery-time selector,
 * the address list, loading state, errors and navigation through these calls. DeliveryViewState
 * implements the same interface, so each call can be recorded and replayed to views that attach
 * later.
 */
package delivery;

import address.AddressItem;
import gb.cydatra.model.database.dbo.PrevAddress;
import gb.cydatra.model.enums.CatalogAvailabilityType;
import gb.cydatra.model.enums.DeliveryType;

import java.util.List;

import moxy.MvpView;

/**
 * Интерфейс вью экрана доставки
 */
public interface DeliveryView extends MvpView {

    void setDeliveryTime(String s);

    void setUnselectDeliveryTime();

    void navigateToAddNewAddress();

    void navigateToAddressData(PrevAddress prevAddress, boolean z);

    void hideDateTimeSelector();

    void showDateTimeSelector();

    void openConfirmDeleteDialog();

    void showLoading();

    void hideLoading();

    void closeScreen();

    void consumeError(Throwable th);

    void setNewAddressTitle(DeliveryType deliveryType);

    void setTitle(DeliveryType deliveryType);

    void navigateToDateTimeChoose();

    void showSystemToast(String s);

    void navigateToAddNewStore(List<CatalogAvailabilityType> list);

    void showUserAddresses(List<AddressItem> list, int i);

}
