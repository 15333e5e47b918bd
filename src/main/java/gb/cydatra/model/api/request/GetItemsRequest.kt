/*
 * Paged item listing request: Gson serializes the outer class into one JSON body, with the nested
 * filter entries written into the filters list.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Page number and sort code are non-null Int values, so each is sent even when it is zero.
 */
data class GetItemsRequest(
    @SerializedName("Дискаунтер") val isDiscounter: Boolean,
    @SerializedName("ТорговыйОбъект") val storeId: String?,
    @SerializedName("ТипДоставки") val deliveryType: String,
    @SerializedName("КодГруппы") val groupCode: String?,
    @SerializedName("ТипГруппы") val groupType: String,
    @SerializedName("НомерСтраницы") val pageNumber: Int,
    @SerializedName("КодСортировки") val sortCode: Int,
    @SerializedName("ЗначенияФильтров") val filters: List<FilterItemRequest>?,
    @SerializedName("Артикулы") val articles: List<String>?
) {
    /**
     * One chosen filter value; its id, value and name are all required strings.
     */
    data class FilterItemRequest (
        @SerializedName("Идентификатор") val id: String,
        @SerializedName("Значение") val value: String,
        @SerializedName("Наименование") val name: String,
    )
}
