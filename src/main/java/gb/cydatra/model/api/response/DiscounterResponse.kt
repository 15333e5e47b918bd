/*
 * The discounter list sits inside the "Data" object under its own nested key, so Container models
 * that extra level.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.model.database.dbo.Discounter

data class DiscounterResponse(@SerializedName("Data") val container: Container) {
    data class Container(@SerializedName("Дискаунтеры") val discounts: List<Discounter>)
}
