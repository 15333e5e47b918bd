/*
 * Carries the delivery addresses container parsed from the response's "Data" key, on top of
 * BaseResponse.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName
import gb.cydatra.model.api.response.dataContainer.GetDeliveryAddressesContainer

data class UserDeliveryResponse(
    @SerializedName("Data")
    val dataContainer: GetDeliveryAddressesContainer): BaseResponse()
