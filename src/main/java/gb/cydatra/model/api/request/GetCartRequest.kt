package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * fromSite defaults to false and, being non-null, is always serialized.
 */
data class GetCartRequest(
    @SerializedName("ТипДоставки") val deliveryType: String,
    @SerializedName("ССайта") val fromSite: Boolean = false,
)
