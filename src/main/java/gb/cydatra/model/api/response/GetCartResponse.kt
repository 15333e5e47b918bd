/*
 * Describes the cart response body so Gson can build Kotlin objects from it. GetCartResponse holds
 * an optional Data, which groups the cart's totals, its line items and its order limits. Each
 * property is bound to its JSON key by SerializedName, not by the Kotlin name, so a property can
 * be renamed without affecting parsing, but editing a key string stops that field from being read.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class GetCartResponse(

    @SerializedName("Data")
    val data: Data?

) : BaseResponse() {

    /**
     * Gson fills fields by reflection, so the non-null types of items here and of Item.sum are not
     * enforced, and a missing key can leave them null or zero.
     */
    data class Data(
        @SerializedName("Итого")
        val total:Total?,

        @SerializedName("Корзина")
        val items:List<Item>,

        @SerializedName("ОграниченияПоСуммеВесу")
        val limits:Limits?
    )

    /**
     * One cart line; quantum, count and maxCount are Floats, so fractional quantities can be held.
     */
    data class Item(
        @SerializedName("Артикул")
        val article:String?,

        @SerializedName("ДатаОкончания")
        val endDate:String?,

        @SerializedName("ЕдИзм")
        val unit:String?,

        @SerializedName("Квант")
        val quantum:Float?,

        @SerializedName("Количество")
        val count:Float?,

        @SerializedName("МаксКолво")
        val maxCount:Float?,

        @SerializedName("Наименование")
        val name:String?,

        @SerializedName("Сумма")
        val sum:Double,

        @SerializedName("ТоварДоступен")
        val isAvailable:Boolean?,

        @SerializedName("УРЛКартинкиПревью")
        val imageUrl:String?,

        @SerializedName("Цена")
        val price:Double?,

        @SerializedName("ЦенаСоСкидкой")
        val priceWithSale:Double?,

        @SerializedName("Избранное")
        val isFavorite:Boolean?,

        @SerializedName("Тег")
        val tag:String?,
    )

    data class Limits(
        @SerializedName("ТекстДляМиниЯчейки")
        val textForCartBar:String?,

        @SerializedName("ЗаголовокПредупреждения")
        val warningTitle:String?,

        @SerializedName("ТекстПредупреждения")
        val warningText:String?,

        @SerializedName("МинимальнаяСуммаЗаказа")
        val minOrderSum:Double?,

        @SerializedName("МаксимальныйВесЗаказа")
        val maxOrderSum:Double?,

        @SerializedName("НужноОбновитьНастройкиДоставки")
        val needUpdateDeliverySettings:Boolean?
    )

    /**
     * Both item counts arrive as strings rather than numbers, so they must be parsed before any
     * arithmetic.
     */
    data class Total (
        @SerializedName("ИтогоСумма")
        val totalSum:Double?,

        @SerializedName("ИтогоЭкономия")
        val totalSavings:Double?,

        @SerializedName("ИтогоВес")
        val totalWeight:Double?,

        @SerializedName("Бонусов")
        val bonuses:Int?,

        @SerializedName("НедоступноТоваров")
        val unavailableItemsCount:String?,

        @SerializedName("ИтогоТовары")
        val totalItemsCount:String?,
    )

}
