/*
 * Carries the delivery type, plus an optional territory code and address identifier, as a Gson
 * request body.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class GetTimesOfDeliveryRequest(
    @SerializedName("ТипДоставки")
    val deliveryType: String,
    @SerializedName("КодТерритории")
    val codeTerritory: Int? = null,
    @SerializedName("ИдентификаторАдреса")
    val addressId: String? = null,
)
