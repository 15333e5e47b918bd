/*
 * Holds a reference, a name, and a sort field and direction, as Gson reads them; each missing key
 * falls back to an empty string.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class OrderTypeParam(
        @SerializedName("Ссылка")
        val ref: String = "",
        @SerializedName("Наименование")
        val name: String = "",
        @SerializedName("ПолеСортировки")
        val field: String = "",
        @SerializedName("НаправлениеСортировки")
        val direction: String = ""
)
