/*
 * Holds the JSON body of a delivery-settings request, which Gson writes under the keys given in
 * each @SerializedName annotation rather than the Kotlin property names. Every property overrides
 * one from DeliverySettingsParams. All of them default to null except the delivery type, which
 * defaults to DeliveryType.DELIVERY's queryValue(). The companion factory fills a body from a
 * saved PrevAddress record.
 */
package gb.cydatra.model.api.request.deliverysettings

import com.google.gson.annotations.SerializedName
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.model.enums.DeliveryType

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM. Properties left null are omitted from the JSON unless the Gson instance is built
 * with serializeNulls.
 */
data class DeliverySettingsBody (
    @SerializedName ("ТипДоставки")
    override var deliveryType: String = DeliveryType.DELIVERY.queryValue(),
    @SerializedName ("КонецИнтервалаДоставки")
    override var deliveryEndTime: String?=null,
    @SerializedName ("НачалоИнтервалаДоставки")
    override var deliveryStartTime: String?=null,
    @SerializedName ("Комментарий")
    override var comment: String? = null,

    @SerializedName ("Долгота")
    override var longitude: Float?=null,
    @SerializedName ("Широта")
    override var latitude: Float?=null,

    @SerializedName ("Адрес")
    override var address: String?=null,
    @SerializedName ("Область")
    override var region: String?=null,
    @SerializedName ("Город")
    override var city: String?=null,
    @SerializedName ("НаселенныйПункт")
    override var town: String?=null,
    @SerializedName ("Район")
    override var district: String?=null,
    @SerializedName ("Улица")
    override var street: String?=null,
    @SerializedName ("Дом")
    override var house: String?=null,
    @SerializedName ("Подъезд")
    override var entrance: String?=null,
    @SerializedName ("Этаж")
    override var floor: String?=null,
    @SerializedName ("Домофон")
    override var intercom: String?=null,
    @SerializedName ("Квартира")
    override var flat: String?=null,
    @SerializedName("ЧастныйДом")
    override var isPrivateHouse: Boolean?=null,
    @SerializedName("ЕстьШлагбаум")
    override var haveBarrier: Boolean?=null,

    @SerializedName ("ИмяПолучателяДоставкаСоСклада")
    override var receiverName: String?=null,
    @SerializedName ("ТелефонПолучателяДоставкаСоСклада")
    override var receiverPhone: String?=null,

    @SerializedName ("ИдентификаторАдреса")
    override var addressId: String?=null


): DeliverySettingsParams() {
    companion object {
        /**
         * Copies only the address, location and comment fields. Two of them are renamed on the
         * way: isHaveBarrier becomes haveBarrier, and guid becomes addressId. The delivery type
         * stays DELIVERY, and the time interval and receiver name and phone stay null, so a caller
         * needing them must set them afterwards.
         */
        fun fromPrevAddress(prevAddress: PrevAddress): DeliverySettingsBody {
            return DeliverySettingsBody(
                comment = prevAddress.comment,
                longitude = prevAddress.longitude,
                latitude = prevAddress.latitude,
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
                haveBarrier = prevAddress.isHaveBarrier,
                isPrivateHouse = prevAddress.isPrivateHouse,
                addressId = prevAddress.guid
            )
        }
    }

}
