/*
 * Maps a reply whose "Data" member is a JSON array, read as a list of SettingsInfo items.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class GetShopsForRatingsOrderTypeResponse(
    @SerializedName("Data") val list: List<SettingsInfo>,
) : BaseResponse()
