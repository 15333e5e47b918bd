/*
 * The delivery settings are read from the "Data" key, and the class extends BaseResponse.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class DeliverySettingsResponse(
    @SerializedName("Data")
    val data: DeliverySettings
) : BaseResponse()
