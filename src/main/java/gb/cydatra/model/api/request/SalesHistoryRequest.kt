/*
 * Describes one page of sales history between two period strings, for Gson serialization.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Only the period bounds are required. Paging starts at 1, and the delivery, cost range and vendor
 * code filters default to null.
 */
data class SalesHistoryRequest(
    @SerializedName("НачалоПериода") val periodStart: String,
    @SerializedName("КонецПериода") var periodEnd: String,
    @SerializedName("НомерСтраницы") val pageNumber: Int = 1,
    @SerializedName("СпособПолученияЗаказа") val deliveryType: String? = null,
    @SerializedName("МинСумма") val minCost: Float? = null,
    @SerializedName("МаксСумма") val maxCost: Float? = null,
    @SerializedName("Артикул") val vendorCode: String? = null
)
