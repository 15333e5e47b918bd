/*
 * Gson model for one button: its order, block type and the ButtonData it carries.
 */
package gb.cydatra.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName

data class InfoButton(
        @SerializedName("Порядок") val position: Int,
        @SerializedName("ТипБлока") val type: String?,
        @SerializedName("Данные") val data: ButtonData
)
