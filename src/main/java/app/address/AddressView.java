/*
 * Moxy view contract whose callbacks report address validation results, show or hide a current
 * location, list previous addresses, toggle loading and deliver errors.
 */
package app.address;

import gb.cydatra.model.database.dbo.PrevAddress;

import java.util.List;

import moxy.MvpView;

public interface AddressView extends MvpView {
    void validateAddressFailed();
    void showCurrentLocation(PrevAddress prevAddress);
    void setPreviousAddress(List<PrevAddress> prevAddress);
    void validateAddressSuccess();
    void hideCurrentLocation();
    void showLoading();
    void hideLoading();
    void consumeError(Throwable throwable);
    void showSetHouseError();
    void checkEnterAddress();
}
