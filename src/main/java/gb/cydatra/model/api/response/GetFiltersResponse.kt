/*
 * Describes the JSON body that Gson turns into filters, nested three levels: tables, the filter
 * rows in each table, and the selectable values in each filter. Cyrillic keys map to fields
 * through SerializedName, and the class extends BaseResponse.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

class GetFiltersResponse(
    @SerializedName("Data")
    val data: List<Data>
) : BaseResponse() {
    data class Data(
        @SerializedName("TableName")
        val tableName: String?,
        @SerializedName("Data")
        val items: List<Item>?
    )

    data class Item(
        @SerializedName("Ссылка")
        val id: String?,
        @SerializedName("ТипФильтра")
        val filterType: String?,
        @SerializedName("Наименование")
        val name: String?,
        @SerializedName("ПлейсхолдерПоляПоиска")
        val placeholder: String?,
        @SerializedName("НаименованиеЖенскогоРода")
        val isFeminine: Boolean?,
        @SerializedName("Значения")
        val values: List<Value>?,
    )
    /**
     * One selectable option of a filter; as with the other nested types, every field is nullable,
     * so missing keys come through as null.
     */
    data class Value(
        @SerializedName("Идентификатор")
        val id: String?,
        @SerializedName("Значение")
        val value: String?,
        @SerializedName("Наименование")
        val name: String?,
    )
}
