/*
 * Carries a delivery address and its chosen time interval as parsed by Gson from a server
 * response, exposing them through the DeliverySettingsInfo contract. shortAddress builds a display
 * label from the most specific address part present. toPrevAddress copies the address fields into
 * a new PrevAddress database object, replacing a missing territory code and missing flags with
 * defaults.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName
import gb.cydatra.model.database.dbo.PrevAddress

data class DeliveryInfo (
    @field:SerializedName("ИдентификаторАдреса")
    override val id: String?,

    @field:SerializedName("ВыбранныйИнтервал")
    override val times: List<String>,

    @field:SerializedName("ПредставлениеВыбранногоИнтервала")
    override val selectTimeButtonText: String,

    @field:SerializedName("ОписаниеИнтервала")
    override val timeDesc: String,

    @field:SerializedName("ДополнительнаяИнформация")
    override val additionalInfo: String?,

    @field:SerializedName("ДоступностьИнтервала")
    override val isTimeAvailable: String,

    @field:SerializedName("ЕстьАдресаДоставки")
    override val haveDeliveryAddress: Boolean?,

    @field:SerializedName("Долгота")
    var longitude: Float,

    @field:SerializedName("Широта")
    var latitude: Float,

    @field:SerializedName("Адрес")
    override val address: String?,

    @field:SerializedName("Область")
    val region: String,

    @field:SerializedName("Район")
    val district: String,

    @field:SerializedName("Город")
    override val city: String?,

    @field:SerializedName("НаселенныйПункт")
    val town: String?,

    @field:SerializedName("Улица")
    val street: String?,

    @field:SerializedName("Дом")
    val house: String,

    @field:SerializedName("Подъезд")
    val entrance: String,

    @field:SerializedName("Этаж")
    val floor: String,

    @field:SerializedName("Квартира")
    val flat: String,

    @field:SerializedName("Домофон")
    val intercom: String,

    @field:SerializedName("Комментарий")
    val comment: String,

    @field:SerializedName("КодТерритории")
    val codeTerritory: Int?,

    @field:SerializedName("Дискаунтер")
    val discounterId: String?,

    @field:SerializedName("ОбновитьКаталогДоставкиИзМагазина")
    override val isUpdateCatalog: Boolean? = null,

    @field:SerializedName("ИмяПолучателя")
    val receiverName: String? = null,

    @field:SerializedName("ТелефонПолучателя")
    val receiverPhone: String? = null,

    @field:SerializedName("ЧастныйДом")
    val isPrivateHouse: Boolean? = null,

    @field:SerializedName("ЕстьШлагбаум")
    val haveBarrier: Boolean? = null
) : DeliverySettingsInfo {
    // Uses the first non-empty value of street, town and city, in that order, and appends the
    // house. Otherwise it falls back to the full address, or an empty string when that is null.
    // For example, street null, town "Lesnoe" and house "5" give "Lesnoe, 5".
    override fun shortAddress() = when {
        !street.isNullOrEmpty() -> "$street, $house"
        !town.isNullOrEmpty() -> "$town, $house"
        !city.isNullOrEmpty() -> "$city, $house"
        else -> address ?: ""
    }

    // Each call returns a new PrevAddress filled from this response, with the response id stored
    // as its guid.
    fun toPrevAddress() = PrevAddress().also {
        it.address = address
        it.city = town
        it.comment = comment
        it.city = city
        it.district = district
        it.entrance = entrance
        it.flat = flat
        it.floor = floor
        it.guid = id
        it.house = house
        it.intercom = intercom
        it.latitude = latitude
        it.longitude = longitude
        it.region = region
        it.street = street
        it.town = town
        // A null territory code is stored as -1 in both code and territoryCode.
        it.code = codeTerritory ?: -1
        it.territoryCode = codeTerritory ?: -1
        // Null flags from the server are stored as false.
        it.isPrivateHouse = isPrivateHouse ?: false
        it.isHaveBarrier = haveBarrier ?: false
    }
}
