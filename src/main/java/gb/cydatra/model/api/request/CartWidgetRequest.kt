package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the annotated key, so renaming the property leaves the payload unchanged.
 */
data class CartWidgetRequest(
    @SerializedName("ТипДоставки") val deliveryType: String,
)
