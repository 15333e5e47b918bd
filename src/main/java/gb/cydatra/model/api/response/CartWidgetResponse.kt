/*
 * Gson fills this cart summary from the JSON object under "Data". Any key the reply leaves out
 * stays null in its property.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class CartWidgetResponse(@SerializedName("Data") val data: Data?) : BaseResponse() {

    /**
     * Every total here is nullable, so code that reads it needs a fallback.
     */
    data class Data(
        @SerializedName("ИтогоСумма") val totalSum: Double?,
        @SerializedName("Бонусов") val bonusCount: Int?,
        @SerializedName("ИтогоТоваров") val goodsCount: Int?,
        @SerializedName("ИтогоТоваровЗаголовок") val goodsCountTitle: String?,
        @SerializedName("НедоступноТоваров") val unavailableProductsText: String?,
    )

}
