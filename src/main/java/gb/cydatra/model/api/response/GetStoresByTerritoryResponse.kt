/*
 * Describes a reply whose nullable Data array holds one Item record per store, decoded by Gson,
 * which maps each field from the JSON key in its @SerializedName annotation.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class GetStoresByTerritoryResponse(
    @SerializedName("Data")
    val data: List<Item>?
): BaseResponse() {
    /**
     * Every field is nullable, so a key that is missing or null in the JSON leaves that field
     * null. This includes the coordinates and the three catalogue-availability flags, which are
     * read independently of each other.
     */
    data class Item(
        @SerializedName("GUIDТорговогоОбъекта")
        val storeId: String?,
        @SerializedName("Наименование")
        val name: String?,
        @SerializedName("НаселенныйПункт")
        val city: String?,
        @SerializedName("Адрес")
        val address: String?,
        @SerializedName("ВремяРаботы")
        val workTime: String?,
        @SerializedName("Широта")
        val lat: Double?,
        @SerializedName("Долгота")
        val lon: Double?,
        @SerializedName("ДоступенКаталогДоставкиИзМагазина")
        val isUltraCatalogAvailable: Boolean?,
        @SerializedName("ДоступенКаталогСамовывозаИзМагазина")
        val isDiscounterCatalogAvailable: Boolean?,
        @SerializedName("ДоступенКаталогДоставкиСоСклада")
        val isDeliveryCatalogAvailable: Boolean?,
        @SerializedName("Выбран")
        val isSelected: Boolean?
    )
}
