/*
 * Contract for a store of per-user and per-session app values: device and QR identifiers, auth
 * session, phone, referral promo, shop registration data, list and sort display choices,
 * timestamps, deeplink and delivery state. Most values come as setter and getter pairs, with clear
 * as a whole-store reset. ShopRegistrationData also has its own clearLastShopRegistrationData, and
 * the ratings sort is split between a settable OrderTypeParam and a separate read-only
 * RatingsOrderType.
 */
package gb.cydatra.model.modelInterfaces;

import gb.cydatra.domain.model.RatingsOrderType;
import gb.cydatra.model.api.response.OrderTypeParam;
import gb.cydatra.model.enums.DeliveryType;
import gb.cydatra.model.pojo.ShopRegistrationData;

public interface IPreferencesRepository {

    public String getIMEI();

    void setQrCode(String decodedQr);

    void setIMEI(String IMEI);

    String getQrCode();

    void setFirstTutorialOpen(boolean firstOpen);

    boolean isFirstTutorialOpen();

    void setCurrentMenuItem(String menuItem);

    String getCurrentMenuItem();

    void setAuthSessionId(String sessionId);

    String getAuthSessionId();

    public void setPhone(String phone);

    public String getPhone();

    public void setReferralPromo(String referral);

    String getReferralPromo();

    void setAnotherPersonContact(String contact);

    String getAnotherPersonContact();

    /**
     * Stores a long moment; the interface does not fix its unit, so callers must agree with the
     * implementation.
     */
    void setLastSmsQueryTime(long time);

    long getLastSmsQueryTime();

    void setLastShopRegistrationData(ShopRegistrationData data);

    void clearLastShopRegistrationData();

    ShopRegistrationData getLastShopRegistrationData();

    /**
     * Display mode as a boolean; getGoodsListType returns the same flag.
     */
    void setGoodsListType(boolean isList);

    boolean getGoodsListType();

    boolean isFirstPersonalMessageForSession();

    void setFirstPersonalMessageForSession(boolean isFirst);

    void setRatingsSortParams(OrderTypeParam params);

    OrderTypeParam getRatingsSortParams();

    /**
     * No setter for this value is declared in this interface, unlike setRatingsSortParams above.
     */
    RatingsOrderType getGetSelectedRatingSort();

    /**
     * Long moment stored alongside setLastSmsQueryTime, for the unavailable-services dialog.
     */
    void setLastShowUnavailableServicesDialog(long time);

    long getLastShowUnavailableServicesDialog();

    void setCurrentShopReference(String ref);

    String getCurrentShopReference();

    void setDeeplinkReceived(boolean deeplinkReceived);

    boolean isDeeplinkReceived();

    void setGroupIbId(String ibId);

    String getGroupIbId();

    DeliveryType getLastDeliveryType();

    void setLastDeliveryType(DeliveryType deliveryType);

    void clear();

    void setObtaDorData(String content);

    String getObtaDorData();
}
