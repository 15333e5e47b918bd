/*
 * Gson response to a cart update, reporting per article how many units the cart now holds.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

/**
 *
 * sample:
 * {
  "Data": [
    {
      "КоличествоТовараВКорзине": 0,
      "Артикул": "string"
    }
  ]
}
 */
data class SetCartResponse(
    @SerializedName("Data")
    val data: List<Item>?
) : BaseResponse() {

    /**
     * count is a Float, so the sample's JSON 0 arrives as 0.0; both fields are nullable in case
     * the server omits them.
     */
    data class Item(
        @SerializedName("Артикул")
        val article: String?,
        @SerializedName("КоличествоТовараВКорзине")
        val count: Float?
    )
}
