/*
 * Models one promo code of a user as read from an API response. Gson matches each property to the
 * JSON key in its @SerializedName. Start and end stay raw strings, and the type maps onto the
 * PromoCodeType enum.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.model.enums.PromoCodeType

/**
 * Gson maps values by the annotated key names, not by parameter position, so reordering these
 * properties does not change parsing.
 */
data class UserPromoCode(
    @SerializedName("Код") val code: String,
    @SerializedName("ОбщееОписание") val fullDescription: String,
    @SerializedName("Заголовок") val title: String,
    @SerializedName("НачДействия") val start: String,
    @SerializedName("КонДействия") val end: String,
    @SerializedName("ПрименитьАвтоматически") val isAutoUsing: Boolean,
    @SerializedName("ВидПромокода") val type: PromoCodeType,
    @SerializedName("Размер") val value: Int,
    @SerializedName("Приоритет") val priority: Int,
    @SerializedName("ПодарокАртикул") val giftCode: String,
    @SerializedName("ПодарокКоличество") val giftCount: Int,
    @SerializedName("ПодарокЕдиницаИзмерения") val giftQuantum: String,
    @SerializedName("МаксимальноеКоличествоПрименений") val maxUseCount: Int,
    @SerializedName("ОсталосьПрименений") val useCount: Int,
    @SerializedName("ТипДоставки") val deliveryType: String
    )
