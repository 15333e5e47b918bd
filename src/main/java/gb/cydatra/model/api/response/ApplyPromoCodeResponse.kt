/*
 * Holds the server's reply to applying a promo code, adding fields to BaseResponse.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * All fields but fullDescription are nullable, so callers must handle a missing code, type, value
 * or cart.
 */
data class ApplyPromoCodeResponse(
    @SerializedName("Промокод")
    val promoCode: String?,
    @SerializedName("ВидПромокода")
    val type: String?,
    @SerializedName("Размер")
    val value: Int?,
    @SerializedName("ИсключаяСкидочные")
    val withoutSale: Boolean?,
    @SerializedName("ОбщееОписание")
    val fullDescription: String = "",
    @SerializedName("Корзина")
    val cart: PromoCart?
) : BaseResponse()
