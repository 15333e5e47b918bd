/*
 * Gson model that holds one integer helpfulness value under a Cyrillic key and extends
 * BaseResponse.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class SetRatingProductRequest(
    @SerializedName("Полезность")
    val helpfulness: Int
) : BaseResponse()
