/*
 * Gson maps a promotion-goods reply onto these classes: the top level holds a list of named tables
 * whose rows stay as raw JSON elements, while Banner and Item describe typed row shapes keyed by
 * the server's Cyrillic field names.
 */
package gb.cydatra.model.api.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class GetPromotionGoodsResponse(
    @SerializedName("Data")
    val data: List<Data>?
) : BaseResponse() {

    /**
     * Rows are kept as JsonElement rather than a fixed type, so one table list can carry rows of
     * differing shape; converting them is left to the caller.
     */
    data class Data(
        @SerializedName("TableName")
        val tableName: String?,
        @SerializedName("Data")
        val items: List<JsonElement>?
    )

    data class Banner(
        @SerializedName("Баннер")
        val bannerUrl: String?
    )

    /**
     * Every field is nullable, so a key missing from a row yields null rather than failing
     * deserialization.
     */
    data class Item(
        @SerializedName("УРЛКартинкиПревью")
        val imageUrl: String?,
        @SerializedName("Артикул")
        val article: String?,
        @SerializedName("Цена")
        val price: Double?,
        @SerializedName("ЦенаСоСкидкой")
        val priceWithSale: Double?,
        @SerializedName("Квант")
        val quantum: Float?,
        @SerializedName("Рейтинг")
        val rating: Float?,
        @SerializedName("КоличествоОтзывов")
        val reviewsCount: Int?,
        @SerializedName("ДатаОкончания")
        val endDate: String?,
        @SerializedName("ВМесте")
        val together: Float?,
        @SerializedName("Наименование")
        val name: String?,
        @SerializedName("Избранное")
        val isFavorite: Boolean?,
        @SerializedName("МаксКолво")
        val maxCount: Float?,
        @SerializedName("ЕдИзм")
        val unit: String?,
        @SerializedName("Вес")
        val weight: Double?,
        @SerializedName("Тег")
        val tag: String?,
        @SerializedName("КоличествоВКорзине")
        val countInCart: Float?
    )
}
