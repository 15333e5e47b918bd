/*
 * Gson maps this bonus page reply: the "Data" array becomes a list of Item, with each Russian JSON
 * key bound to an English property.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class GetBonusPageResponse(
    @SerializedName("Data")
    val data: List<Item>?
) : BaseResponse() {

    /**
     * Every field is nullable, so a key that is absent from the JSON arrives as null.
     */
    data class Item(
        @SerializedName("Артикул")
        val article: String?,
        @SerializedName("УРЛКартинки")
        val imageUrl: String?,
        @SerializedName("Цена")
        val price: Double?,
        @SerializedName("ЦенаСоСкидкой")
        val priceWithSale: Double?,
        @SerializedName("Наименование")
        val name: String?,
        @SerializedName("Количество")
        val count: Int?,
        @SerializedName("ЕдИзм")
        val unit: String?
    )
}
