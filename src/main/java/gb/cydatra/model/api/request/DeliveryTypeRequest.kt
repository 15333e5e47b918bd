package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Uses the same JSON key as CartWidgetRequest and GetCartRequest; deliveryType is mutable here.
 */
data class DeliveryTypeRequest(
    @SerializedName("ТипДоставки") var deliveryType: String
)
