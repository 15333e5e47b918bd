/*
 * Gson request body identifying an article by code, delivery type and a nullable store id, with a
 * discounter flag.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class GoodsInfoRequest(
    @SerializedName("Дискаунтер") private val isDiscounter: Boolean,
    @SerializedName("ТорговыйОбъект") val storeId: String?,
    @SerializedName("ТипДоставки") val deliveryType: String,
    @SerializedName("Артикул") private val code: String
)
