/*
 * Gson request body holding a single delivery-from-store flag, which defaults to true.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class GetUltraTerritoryBody(
    @SerializedName("DeliveryFromStore")
    var deliveryFromStore: Boolean = true
)
