/*
 * Request body carrying only the promotion code used to look up goods.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class GetPromotionGoodsRequest(
    @SerializedName("КодАкции") val promotionCode: String
)
