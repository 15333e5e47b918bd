/*
 * Gson response that wraps FavoritesData under the Data key alongside the BaseResponse fields.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class SetFavoritesResponse(
    @SerializedName("Data")
    val data: FavoritesData
) : BaseResponse()
