/*
 * Describes the JSON body that Gson turns into catalog groups: a list of named tables, each
 * holding group rows whose Cyrillic keys map to Kotlin fields through SerializedName, alongside
 * whatever BaseResponse carries.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class GetCatalogGroupsResponse(
    @SerializedName("Data")
    val data: List<Data>?
) : BaseResponse() {

    data class Data(
        @SerializedName("TableName")
        val tableName: String?,
        @SerializedName("Data")
        val items: List<Item>?
    )

    /**
     * Every field is nullable, so a key absent from a row becomes null instead of failing the
     * parse.
     */
    data class Item(
        @SerializedName("Код")
        val code: String?,
        @SerializedName("РодительКод")
        val parentCode: String?,
        @SerializedName("ТипГруппы")
        val groupType: String?,
        @SerializedName("УРЛКартинки")
        val imageUrl: String?,
        @SerializedName("Наименование")
        val name: String?,
        @SerializedName("КоличествоТоваров")
        val count: Int?,
        @SerializedName("ЕстьПодкатегории")
        val hasSubgroups: Boolean?,
        @SerializedName("ВсеТовары")
        val isAllGoods: Boolean?
    )
}
