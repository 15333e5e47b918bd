/*
 * Carries store-pickup delivery settings as a request body, mapping each field through Gson
 * @SerializedName to a server key and overriding a property of DeliverySettingsParams.
 */
package gb.cydatra.model.api.request.deliverysettings

import com.google.gson.annotations.SerializedName

import gb.cydatra.model.enums.DeliveryType

/**
 * Only deliveryType has a non-null default, taken from DeliveryType.STORE; every other field
 * starts null until the caller sets it.
 */
data class StoreDeliverySettingsBody(

    @SerializedName("ТипДоставки")
    override var deliveryType: String = DeliveryType.STORE.queryValue(),
    @SerializedName("ДискаунтерСамовывоза")
    override var discounterId: String? = null,
    @SerializedName("КонецИнтервалаСамовывоза")
    override var deliveryEndTime: String? = null,
    @SerializedName("НачалоИнтервалаСамовывоза")
    override var deliveryStartTime: String? = null,
    @SerializedName("КомментарийСамовывоза")
    override var comment: String? = null,
    @SerializedName("ИмяПолучателяДоставкаСоСклада")
    override var receiverName: String? = null,
    @SerializedName("ТелефонПолучателяДоставкаСоСклада")
    override var receiverPhone: String? = null
) : DeliverySettingsParams() {

}
