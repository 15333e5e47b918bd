/*
 * Gson request body pairing a promo code with a delivery type.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class PromoCodeRequest(
    @SerializedName("ТипДоставки") val deliveryType: String,
    @SerializedName("Промокод") val promoCode: String
)
