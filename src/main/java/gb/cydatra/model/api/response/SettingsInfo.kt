/*
 * Holds one named table of OrderTypeParam rows parsed from JSON by Gson.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class SettingsInfo (
    @SerializedName("TableName") val name: String,
    @SerializedName("Data") val data: List<OrderTypeParam>
)
