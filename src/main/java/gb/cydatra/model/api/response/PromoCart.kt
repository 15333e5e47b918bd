/*
 * Holds an optional promo gift; the var allows later replacement.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class PromoCart(
        @SerializedName("Подарок")
        var promoGift: PromoGift?
)
