/*
 * Gson model of sales history: a float total for the period plus the individual sales.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class SalesHistory(@SerializedName("ИтогоЗаПериод")
    val periodTotal: Float, @SerializedName("Продажи")
    val sales: List<Sale>)
