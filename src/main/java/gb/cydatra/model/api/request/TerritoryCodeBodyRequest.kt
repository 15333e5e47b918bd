/*
 * Body of an API request holding a territory code and three catalog-availability flags: warehouse
 * delivery, store delivery and store pickup. All four fields are nullable, and Gson serializes
 * each under its Cyrillic key.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class TerritoryCodeBodyRequest(
    //КодТерритории
    @SerializedName("КодТерритории")
    val codeTerritory: Int?,
    //ДоступенКаталогДоставкиСоСклада
    @SerializedName("ДоступенКаталогДоставкиСоСклада")
    val isAvailableDeliveryCatalog: Boolean?,
    //ДоступенКаталогДоставкиИзМагазина
    @SerializedName("ДоступенКаталогДоставкиИзМагазина")
    val isAvailableUltraCatalog: Boolean?,
    //ДоступенКаталогСамовывозаИзМагазина
    @SerializedName("ДоступенКаталогСамовывозаИзМагазина")
    val isAvailableDiscounterCatalog: Boolean?
)
