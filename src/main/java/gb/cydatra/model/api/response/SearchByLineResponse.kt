/*
 * Gson model of a search-by-line result: rows grouped into named tables, plus a page count for
 * paging.
 */
package gb.cydatra.model.api.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class SearchByLineResponse(
    @SerializedName("Data")
    val data: List<Table>?,
    @SerializedName("PageCount")
    val pageCount: Int?
): BaseResponse() {

    /**
     * Items stay raw JsonElement values, so their shape is not fixed here and must be read per
     * table; every field is nullable because an absent key leaves it null.
     */
    data class Table(
        @SerializedName("TableName")
        val tableName: String?,
        @SerializedName("Data")
        val items: List<JsonElement>?
    )
}
