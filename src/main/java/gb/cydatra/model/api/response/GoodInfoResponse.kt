/*
 * Wraps the Data array of a Gson-decoded reply as a list of GoodsFullInfoDataContainer entries.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.model.api.response.dataContainer.GoodsFullInfoDataContainer

data class GoodInfoResponse(
	@SerializedName("Data")
	val dataContainer: List<GoodsFullInfoDataContainer>
): BaseResponse()
