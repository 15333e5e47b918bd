/*
 * Carries the text for sharing the app, along with a promo code that may be null.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class ShareAppResponse(
    @SerializedName("ГенерироватьСсылкуСПромокодом") val isWithPromo: Boolean,
    @SerializedName("Промокод") val promo: String?,
    @SerializedName("Текст") val shareText: String
) : BaseResponse()
