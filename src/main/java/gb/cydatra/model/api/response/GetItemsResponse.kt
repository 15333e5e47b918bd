/*
 * Gson turns a paged JSON reply into these classes: a page count plus a list of tables, each
 * holding a list of item records. All the keys are named by SerializedName, so the Kotlin property
 * names are free to differ from the JSON.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Inherits BaseResponse, so any fields declared there come from the same JSON object; every field
 * here is nullable, so an absent key yields null.
 */
data class GetItemsResponse(
    @SerializedName("Data")
    val data: List<Data>?,
    @SerializedName("PageCount")
    val pageCount: Int?
) : BaseResponse() {

    /**
     * Its own "Data" key holds the items, so the same JSON key means something different at each
     * level.
     */
    data class Data(
        @SerializedName("TableName")
        val tableName: String?,
        @SerializedName("Data")
        val items: List<Item>?
    )

    /**
     * Gson matches each property by its Cyrillic key, so renaming a Kotlin property leaves parsing
     * unchanged, while editing a key string makes that field null.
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
