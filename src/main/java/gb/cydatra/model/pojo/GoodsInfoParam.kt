/*
 * Gson model of one goods parameter as a name and value pair.
 */
package gb.cydatra.model.pojo

import com.google.gson.annotations.SerializedName

data class GoodsInfoParam(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
)
