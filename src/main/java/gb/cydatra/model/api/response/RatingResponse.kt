/*
 * Rating reply pairing the "Data" ratings object with a "Caption" string.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class RatingResponse(
        @SerializedName("Data")
        val data: RatingsData,
        @SerializedName("Caption")
        val caption: String
): BaseResponse()
