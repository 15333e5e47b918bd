package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Gson omits a null promo by default, so the key is then absent.
 */
data class CalculationTotalRequest(
    @SerializedName("ТипДоставки") var deliveryType: String,
    @SerializedName("Промокод") var promo: String?
)
