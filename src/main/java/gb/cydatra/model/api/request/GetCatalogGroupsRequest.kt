/*
 * Request body for fetching catalog groups; Gson writes each property under the Cyrillic key in
 * its annotation.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class GetCatalogGroupsRequest(
    @SerializedName("Дискаунтер") val isDiscounter: Boolean?,
    @SerializedName("ТорговыйОбъект") val storeId: String?,
    @SerializedName("ТипДоставки") val deliveryType: String,
    @SerializedName("РодительКод") val parentCode: String?
)
