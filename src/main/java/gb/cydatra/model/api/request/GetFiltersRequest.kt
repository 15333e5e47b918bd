/*
 * Request body for fetching filters, sent under Cyrillic JSON keys from the annotations.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * The discounter flag is non-null here, unlike in the catalog groups request.
 */
data class GetFiltersRequest(
    @SerializedName("Дискаунтер") val isDiscounter: Boolean,
    @SerializedName("ТорговыйОбъект") val storeId: String?,
    @SerializedName("ТипДоставки") val deliveryType: String,
    @SerializedName("РодительКод") val parentId: String?,
    @SerializedName("КодГруппы") val groupId: String?,
    @SerializedName("Артикулы") val articles: List<String>?
)
