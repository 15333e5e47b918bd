/*
 * Pairs a sale reference with a delivery type as a Gson request body.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class SaleRequest(
    @SerializedName("СсылкаНаПродажу") private val saleRef: String,
    @SerializedName("СпособПолученияЗаказа") private val deliveryType: String
)
