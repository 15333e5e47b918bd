/*
 * Names a gift by vendor code, with a count and its unit of measure.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class PromoGift(
        @SerializedName("Артикул")
        val vendorCode: String,
        @SerializedName("Количество")
        val count: Int,
        @SerializedName("ЕдиницаИзмерения")
        val quantum: String
)
