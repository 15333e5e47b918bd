/*
 * Gson model that pairs a repeat-order flag with the list of sold products.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class SalesContainer(@SerializedName("МожноПоложитьВКорзину")
    val isRepeatOrderAvailable: Boolean, @SerializedName("Товары")
    val sales: List<SaleProduct>)
