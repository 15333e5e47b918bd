/*
 * Maps the shop reply: its "Data" member is read into a CoordinatesDataContainer, next to what
 * BaseResponse adds.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.model.api.response.dataContainer.CoordinatesDataContainer

data class GetShopResponse(
    @SerializedName("Data") val dataContainer: CoordinatesDataContainer,
) : BaseResponse()
