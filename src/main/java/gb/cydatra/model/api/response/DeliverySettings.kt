/*
 * Gson maps a delivery-settings object whose JSON keys are Cyrillic names into one optional
 * default object and three option blocks: pickup, delivery and delivery from a store. Each
 * accessor takes a DeliveryType, reads the same property from the matching block and turns
 * UNAVAILABLE into null or an empty string.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.model.enums.DeliveryType

data class DeliverySettings(
    @SerializedName("ТорговыйОбъектПоУмолчанию")
    val defaultObject: DefaultObject? = null,
    @SerializedName("Самовывоз")
    val store: StoreInfo,
    @SerializedName("Доставка")
    val delivery: DeliveryInfo,
    @SerializedName("ДоставкаИзМагазина")
    val ultra: DeliveryInfo
) {
    /**
     * Null and empty time lists both come back as null, so callers only have to check for null to
     * find "no slots".
     */
    fun times(type: DeliveryType) = when (type) {
        DeliveryType.DELIVERY -> delivery.times?.takeIf { it.isNotEmpty() }
        DeliveryType.STORE -> store.times?.takeIf { it.isNotEmpty() }
        DeliveryType.ULTRA -> ultra.times?.takeIf { it.isNotEmpty() }
        DeliveryType.UNAVAILABLE -> null
    }

    fun city(type: DeliveryType) = when (type) {
        DeliveryType.DELIVERY -> delivery.city ?: ""
        DeliveryType.STORE -> store.city ?: ""
        DeliveryType.ULTRA -> ultra.city ?: ""
        DeliveryType.UNAVAILABLE -> ""
    }

    /**
     * Both delivery blocks return their shortAddress() result, while pickup returns its raw
     * address and falls back to an empty string.
     */
    fun address(type: DeliveryType) = when (type) {
        DeliveryType.DELIVERY -> delivery.shortAddress()
        DeliveryType.STORE -> store.address ?: ""
        DeliveryType.ULTRA -> ultra.shortAddress()
        DeliveryType.UNAVAILABLE -> ""
    }

    /**
     * The takeIf runs on the chosen value, so an empty string also becomes null.
     */
    fun additionalInfo(type: DeliveryType) = when (type) {
        DeliveryType.DELIVERY -> delivery.additionalInfo
        DeliveryType.STORE -> store.additionalInfo
        DeliveryType.ULTRA -> ultra.additionalInfo
        DeliveryType.UNAVAILABLE -> null
    }.takeIf { !it.isNullOrEmpty() }

    /**
     * The trailing elvis catches a null id from any block, so the result is never null.
     */
    fun deliveryId(type: DeliveryType): String = when (type) {
        DeliveryType.DELIVERY -> delivery.id
        DeliveryType.STORE -> store.id
        DeliveryType.ULTRA -> ultra.id
        DeliveryType.UNAVAILABLE -> ""
    } ?: ""

    fun selectTime(type: DeliveryType) = when (type) {
        DeliveryType.DELIVERY -> delivery.selectTimeButtonText
        DeliveryType.STORE -> store.selectTimeButtonText
        DeliveryType.ULTRA -> ultra.selectTimeButtonText
        DeliveryType.UNAVAILABLE -> ""
    }
}
