/*
 * Describes a reply whose Data array holds tables, each pairing a TableName with a list of Item
 * entries, all decoded by Gson through the @SerializedName keys.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

class GetSortingResponse(
    @SerializedName("Data")
    val data: List<Data>
): BaseResponse() {
    data class Data(
        @SerializedName("TableName")
        val tableName: String?,
        @SerializedName("Data")
        val items: List<Item>?
    )

    data class Item(
        @SerializedName("Код")
        val code: Int?,
        @SerializedName("Наименование")
        val name: String?
    )
}
