/*
 * Wraps rating data and a caption, adding both to the BaseResponse fields.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class UserRatingResponse(
    @SerializedName("Data") val userData: Ratings,
    @SerializedName("Caption") val caption: String,
) : BaseResponse()
