/*
 * Keeps app settings and session values as key-value pairs in two private SharedPreferences files:
 * a main file for almost everything and a separate file that holds only the IMEI. Each getter
 * reads one key with a fixed fallback, so callers get a default value when the key was never
 * written. Most setters stage their change on one shared editor and commit it synchronously;
 * setIMEI and setLastDeliveryType use apply instead. On construction, the init block moves an IMEI
 * from the main file into the IMEI file. Because clear() works only through the main editor, the
 * IMEI survives it.
 */
package gb.cydatra.model

import android.content.Context
import android.content.SharedPreferences

import gb.cydatra.domain.model.RatingsOrderType
import gb.cydatra.model.api.response.OrderTypeParam
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.modelInterfaces.IPreferencesRepository
import gb.cydatra.model.pojo.ShopRegistrationData

class PreferencesRepository(context: Context) : IPreferencesRepository {

    /**
     * A single editor is reused for every main-file write. Because it is lazy, it can refer to
     * preferences, which is declared below. Anything staged on it is written by whichever commit
     * or apply runs next, even one made by a different setter.
     */
    private val editor by lazy { preferences.edit() }

    private val preferences: SharedPreferences by lazy { context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }

    /**
     * Kept in its own file, so clear(), which works only on the main editor, leaves the IMEI in
     * place.
     */
    private val imeiPreferences: SharedPreferences by lazy { context.getSharedPreferences(IMEI_PREFERENCES_NAME, Context.MODE_PRIVATE) }

    init {
        // Copies an IMEI kept in the main preferences into the separate IMEI storage
        if (getIMEI().isEmpty()) {
            // Falls back to an empty string. When neither file has an IMEI, every construction
            // writes an empty value into the IMEI file.
            val imei = preferences.getString("imei", "") ?: ""

            setIMEI(imei = imei)
        }
    }

    /**
     * Removes exactly the four keys written by setLastShopRegistrationData. After this,
     * getLastShopRegistrationData returns the empty-string defaults.
     */
    override fun clearLastShopRegistrationData() {
        editor
            .remove("last_registration_phone")
            .remove("last_inn")
            .remove("last_shop_name")
            .remove("last_shop_code")
            .commit()
    }

    /**
     * Reads the same three keys as getRatingsSortParams, with the same fallbacks. Each key falls
     * back on its own, so a partly stored set mixes stored and default values.
     */
    override fun getGetSelectedRatingSort(): RatingsOrderType {
        val nameRatingOrder = preferences.getString("ratings_sort_type_name", null) ?: "Новые оценки"

        val orderField = preferences.getString("ratings_sort_type_field", null) ?: "ДатаОтзыва"

        val orderDirection = preferences.getString("ratings_sort_type_direction", null) ?: "Убыв"

        return RatingsOrderType(
            nameRatingOrder,
            orderField,
            orderDirection
        )
    }

    /**
     * The results are not null-coalesced, so ShopRegistrationData gets the platform-typed values
     * as they are.
     */
    override fun getLastShopRegistrationData(): ShopRegistrationData {
        val phoneNumber = preferences.getString("last_registration_phone", "")

        val inn = preferences.getString("last_inn", "")

        val shopName = preferences.getString("last_shop_name", "")

        val shopCode = preferences.getString("last_shop_code", "")

        // The constructor takes phone, shop name, inn, code, which is not the order the keys were
        // read in; keep the arguments in this order.
        return ShopRegistrationData(
            phoneNumber,
            shopName,
            inn,
            shopCode
        )
    }

    /**
     * The first OrderTypeParam argument is always empty here, because setRatingsSortParams
     * persists only name, field and direction.
     */
    override fun getRatingsSortParams(): OrderTypeParam {
        val name = preferences.getString("ratings_sort_type_name", null) ?: "Новые оценки"
        val field = preferences.getString("ratings_sort_type_field", null) ?: "ДатаОтзыва"
        val direction = preferences.getString("ratings_sort_type_direction", null) ?: "Убыв"
        return OrderTypeParam(
            "",
            name,
            field,
            direction
        )
    }

    /**
     * commit() writes synchronously on the calling thread, and its Boolean result is ignored.
     */
    override fun setAnotherPersonContact(data: String) {
        editor.putString("another_person_contact", data)
            .commit()
    }

    override fun setAuthSessionId(id: String) {
        editor.putString("auth_session_id", id)
            .commit()
    }

    override fun setCurrentMenuItem(menuItem: String) {
        editor.putString("menu_item", menuItem).commit()
    }

    override fun setCurrentShopReference(shopReference: String) {
        editor.putString("current_shop_reference", shopReference)
            .commit()
    }

    /**
     * Stored under "is_call_share_app". isFirstPersonalMessageForSession reads the same key, with
     * a default of false.
     */
    override fun setFirstPersonalMessageForSession(value: Boolean) {
        editor.putBoolean("is_call_share_app", value)
            .commit()
    }

    /**
     * The key is spelled "groub_ib_id" both here and in getGroupIbId. Changing the spelling in one
     * place makes the stored value unreachable from the other.
     */
    override fun setGroupIbId(id: String) {
        editor.putString("groub_ib_id", id)
            .commit()
    }

    /**
     * Uses its own editor on the IMEI file and writes asynchronously with apply().
     */
    override fun setIMEI(imei: String) {
        imeiPreferences.edit().putString("imei", imei).apply()
    }

    /**
     * Persists the enum's int type, which getLastDeliveryType maps back through
     * DeliveryType.fromType.
     */
    override fun setLastDeliveryType(type: DeliveryType) {
        editor.putInt("delivery_type", type.type).apply()
    }

    /**
     * All four fields land in one commit, so a reader never sees half of a registration record.
     */
    override fun setLastShopRegistrationData(lastShopRegistrationData: ShopRegistrationData) {
        editor
            .putString("last_registration_phone", lastShopRegistrationData.phoneNumber)

            .putString("last_inn", lastShopRegistrationData.inn)

            .putString("last_shop_name", lastShopRegistrationData.shopName)

            .putString("last_shop_code", lastShopRegistrationData.shopCode)

            .commit()
    }

    /**
     * Stored under "main_info_page_data"; getObtaDorData reads it back from that key.
     */
    override fun setObtaDorData(data: String) {
        editor.putString("main_info_page_data", data)
            .commit()
    }

    override fun setPhone(phone: String) {
        editor.putString("phone", phone)
            .commit()
    }

    override fun setQrCode(qrCode: String) {
        editor.putString("qr_code", qrCode).commit()
    }

    /**
     * Name, field and direction are committed together. Any other OrderTypeParam content is not
     * stored.
     */
    override fun setRatingsSortParams(value: OrderTypeParam) {
        editor
            .putString("ratings_sort_type_name", value.name)
            .putString("ratings_sort_type_field", value.field)
            .putString("ratings_sort_type_direction", value.direction)
            .commit()
    }

    override fun setReferralPromo(promo: String) {
        editor.putString("referral_promo", promo).commit()
    }

    /**
     * Wipes the main file only. SharedPreferences applies clear before any puts in the same
     * commit, so values staged on the shared editor survive this call.
     */
    override fun clear() {
        editor.clear()
            .commit()
    }

    override fun getAnotherPersonContact(): String {
        val anotherPersonContact = preferences.getString("another_person_contact", "") ?: ""

        return anotherPersonContact
    }

    override fun getAuthSessionId(): String {
        val id = preferences.getString("auth_session_id", "")
            ?: ""

        return id
    }

    override fun getCurrentMenuItem(): String {
        val menuItem = preferences.getString("menu_item", "")

        return menuItem ?: ""
    }

    override fun getCurrentShopReference(): String {
        val shopReference = preferences.getString("current_shop_reference", "") ?: ""

        return shopReference
    }

    /**
     * Returns true until setGoodsListType has stored a value.
     */
    override fun getGoodsListType(): Boolean {
        val value = preferences.getBoolean("goods_list_type", true)

        return value
    }

    override fun getGroupIbId(): String {
        val id = preferences.getString("groub_ib_id", "") ?: ""

        return id
    }

    override fun getIMEI(): String {
        val imei = imeiPreferences.getString("imei", "")

        return imei ?: ""
    }

    /**
     * When nothing is stored, 0 is passed to DeliveryType.fromType.
     */
    override fun getLastDeliveryType(): DeliveryType {
        val type = preferences.getInt("delivery_type", 0)

        return DeliveryType.fromType(type)
    }

    /**
     * Returns 0 when the timestamp was never saved.
     */
    override fun getLastShowUnavailableServicesDialog(): Long {
        val timeInMillis = preferences.getLong("last_show_unavailable_services_dialog", 0)

        return timeInMillis
    }

    /**
     * Returns 0 when no SMS query time has been saved yet.
     */
    override fun getLastSmsQueryTime(): Long {
        val timeInMillis = preferences.getLong("last_sms_query_time", 0)

        return timeInMillis
    }

    override fun getObtaDorData(): String {
        val html = preferences.getString("main_info_page_data", "") ?: ""

        return html
    }

    override fun getPhone(): String {
        val phone = preferences.getString("phone", "") ?: ""

        return phone
    }

    override fun getQrCode(): String {
        val qrCode = preferences.getString("qr_code", "")

        return qrCode ?: ""
    }

    override fun getReferralPromo(): String {
        val promo = preferences.getString("referral_promo", "") ?: ""

        return promo
    }

    /**
     * Stays false until setDeeplinkReceived(true) is committed.
     */
    override fun isDeeplinkReceived(): Boolean {
        val result = preferences.getBoolean(
            "deeplink_received",
            false
        )

        return result
    }

    override fun isFirstPersonalMessageForSession(): Boolean {
        val result = preferences.getBoolean("is_call_share_app", false)

        return result
    }

    /**
     * Stays true until setFirstTutorialOpen(false) is committed.
     */
    override fun isFirstTutorialOpen(): Boolean {
        val value = preferences.getBoolean("first_tutorial_open", true)

        return value
    }

    override fun setDeeplinkReceived(value: Boolean) {
        editor.putBoolean("deeplink_received", value)
            .commit()
    }

    override fun setFirstTutorialOpen(value: Boolean) {
        editor.putBoolean("first_tutorial_open", value)
            .commit()
    }

    override fun setGoodsListType(value: Boolean) {
        editor.putBoolean("goods_list_type", value).commit()
    }

    override fun setLastShowUnavailableServicesDialog(value: Long) {
        editor.putLong("last_show_unavailable_services_dialog", value)
            .commit()
    }

    override fun setLastSmsQueryTime(value: Long) {
        editor.putLong("last_sms_query_time", value)
            .commit()
    }

    /**
     * These are the file names on the device. Renaming either one leaves existing data in the old
     * file, where no getter reads it.
     */
    companion object {

        const val IMEI_PREFERENCES_NAME = "sweetlife_imei"

        const val PREFERENCES_NAME = "sweetlife"
    }
}
