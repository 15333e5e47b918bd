/*
 * Gson fills this from the TableName and Data keys and keeps each row as an untyped JsonElement.
 */
package gb.cydatra.model.api.response.dataContainer

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class GoodsFullInfoDataContainer(
    @SerializedName("TableName")
    val tableName: String,
    @SerializedName("Data")
    val data: List<JsonElement>
)
