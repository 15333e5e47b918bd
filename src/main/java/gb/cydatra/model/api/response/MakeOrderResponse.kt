/*
 * Gson reads the JSON "Data" object into orderInfo, which stays null if absent.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class MakeOrderResponse(
    @SerializedName("Data")
    val orderInfo: OrderInfo? = null
) : BaseResponse()
