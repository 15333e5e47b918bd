/*
 * Carries the territory data found under the response's "Data" key, on top of BaseResponse.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName
import gb.cydatra.model.api.response.dataContainer.TerritoryDataContainer

data class TerritoryResponse(
    @SerializedName("Data") val dataContainer: TerritoryDataContainer
): BaseResponse()
