/*
 * Builds the Gson body for a paged text search over items, with store, delivery type, sorting,
 * group type and filter values.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * storeId and filters may be null, and getFullData defaults to true. The filters reuse
 * GetItemsRequest.FilterItemRequest, so this search sends the same filter item shape as that
 * request.
 */
data class SearchByLineRequest(
    @SerializedName("Дискаунтер") val isDiscounter: Boolean,
    @SerializedName("ТорговыйОбъект") val storeId: String?,
    @SerializedName("ТипДоставки") val deliveryType: String,
    @SerializedName("СтрокаПоиска") val query: String,
    @SerializedName("ВыводитьПолныеДанные") val getFullData: Boolean = true,
    @SerializedName("НомерСтраницы") val pageNumber: Int,
    @SerializedName("КодСортировки") val sortCode: Int,
    @SerializedName("ТипГруппы") val groupType: String,
    @SerializedName("ЗначенияФильтров") val filters: List<GetItemsRequest.FilterItemRequest>?
)
