/*
 * Holds the ultra delivery settings that are sent as a request body. Gson writes each field under
 * its @SerializedName key rather than its Kotlin property name. Every field overrides a member of
 * DeliverySettingsParams, so code that works with that base type can read and set these values.
 * Instances are built either field by field or from a stored PrevAddress through the companion
 * factory.
 */
package gb.cydatra.model.api.request.deliverysettings

import com.google.gson.annotations.SerializedName

import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.model.enums.DeliveryType

/**
 * Only deliveryType has a non-null default, DeliveryType.ULTRA.queryValue(), so a body built
 * without arguments still carries the ultra type and nothing else.
 */
data class UltraDeliverySettingsBody (
    @SerializedName("ТипДоставки")
    override var deliveryType: String = DeliveryType.ULTRA.queryValue(),
    @SerializedName("ДискаунтерДоставкаИзМагазина")
    override var discounterId: String? = null,
    @SerializedName("КонецИнтервалаДоставкиИзМагазина")
    override var deliveryEndTime: String? = null,
    @SerializedName("НачалоИнтервалаДоставкиИзМагазина")
    override var deliveryStartTime: String? = null,
    @SerializedName("КомментарийДоставкаИзМагазина")
    override var comment: String? = null,
    @SerializedName("ДолготаДоставкаИзМагазина")
    override var longitude: Float? = null,
    @SerializedName("ШиротаДоставкаИзМагазина")
    override var latitude: Float? = null,
    @SerializedName("АдресДоставкиИзМагазина")
    override var address: String? = null,
    @SerializedName("ОбластьДоставкаИзМагазина")
    override var region: String? = null,
    @SerializedName("ГородДоставкаИзМагазина")
    override var city: String? = null,
    @SerializedName("НаселенныйПунктДоставкаИзМагазина")
    override var town: String? = null,
    @SerializedName("РайонДоставкаИзМагазина")
    override var district: String? = null,
    @SerializedName("УлицаДоставкаИзМагазина")
    override var street: String? = null,
    @SerializedName("ДомДоставкаИзМагазина")
    override var house: String? = null,
    @SerializedName("ПодъездДоставкаИзМагазина")
    override var entrance: String? = null,
    @SerializedName("ЭтажДоставкаИзМагазина")
    override var floor: String? = null,
    @SerializedName("ДомофонДоставкаИзМагазина")
    override var intercom: String? = null,
    @SerializedName("КвартираДоставкаИзМагазина")
    override var flat: String? = null,
    @SerializedName("ЧастныйДомДоставкаИзМагазина")
    override var isPrivateHouse: Boolean? = null,
    @SerializedName("ЕстьШлагбаумДоставкаИзМагазина")
    override var haveBarrier: Boolean? = null,
    @SerializedName("ИмяПолучателяДоставкаИзМагазина")
    override var receiverName: String? = null,
    @SerializedName("ТелефонПолучателяДоставкаИзМагазина")
    override var receiverPhone: String? = null,
    @SerializedName("ИдентификаторАдресаДоставкаИзМагазина")
    override var addressId: String? = null
) : DeliverySettingsParams() {
    companion object {
        /**
         * Copies the address, coordinates, comment and building details of a saved address.
         * deliveryType keeps its ultra default. discounterId, the delivery interval and the
         * receiver name and phone stay null, so the caller has to set them on the returned object
         * when they are needed.
         */
        fun fromPrevAddress(prevAddress: PrevAddress): UltraDeliverySettingsBody {
            // Coordinates go through toFloat() to fit the Float fields. Two names differ between
            // the types: isHaveBarrier maps to haveBarrier, and guid maps to addressId.
            return UltraDeliverySettingsBody(
                comment = prevAddress.comment,
                longitude = prevAddress.longitude.toFloat(),
                latitude = prevAddress.latitude.toFloat(),
                address = prevAddress.address,
                region = prevAddress.region,
                city = prevAddress.city,
                town = prevAddress.town,
                district = prevAddress.district,
                street = prevAddress.street,
                house = prevAddress.house,
                entrance = prevAddress.entrance,
                floor = prevAddress.floor,
                intercom = prevAddress.intercom,
                flat = prevAddress.flat,
                isPrivateHouse = prevAddress.isPrivateHouse,
                haveBarrier = prevAddress.isHaveBarrier,
                addressId = prevAddress.guid
            )
        }
    }
}
