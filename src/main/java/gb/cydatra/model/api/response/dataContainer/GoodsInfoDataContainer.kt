/*
 * Holds one product's details as parsed by Gson from an API response. Each JSON key named in a
 * SerializedName annotation maps onto one Kotlin property. Every property is nullable, so a key
 * missing from the JSON leaves that property null.
 */
package gb.cydatra.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName

/**
 * Quantities and limits such as cartItemCount, quantum, countInPlace and productCartLimit are
 * Float or Double, so fractional amounts keep their exact value; numberOfReview is the only Int
 * field. actionEndDate stays the raw string from the JSON, as nothing here converts it to a date.
 * giftGoods and photo are string lists. As a data class, two instances are equal when every field
 * matches.
 */
data class GoodsInfoDataContainer(

        @SerializedName("Артикул")
        val article: String?,
        @SerializedName("Баннер")
        val banner: String?,
        @SerializedName("Бренд")
        val brand: String?,
        @SerializedName("ВМесте")
        val countInPlace: Float?,
        @SerializedName("ВерхнийТег")
        val topTag: String?,
        @SerializedName("Вес")
        val weight: Double?,
        @SerializedName("ДатаОкончания")
        val actionEndDate: String?,
        @SerializedName("ЕдИзм")
        val unit: String?,
        @SerializedName("Избранное")
        val isFavorite: Boolean?,
        @SerializedName("Квант")
        val quantum: Float?,
        @SerializedName("КоличествоВКорзине")
        val cartItemCount: Float?,
        @SerializedName("КоличествоОтзывов")
        val numberOfReview: Int?,
        @SerializedName("МаксКолво")
        val productCartLimit: Double?,
        @SerializedName("МожноОставитьОтзыв")
        val carRateGoods: Boolean?,
        @SerializedName("Наименование")
        val name: String?,
        @SerializedName("НижнийТег")
        val bottomTag: String?,
        @SerializedName("Подарок")
        val isHaveGift: Boolean?,
        @SerializedName("ПоказыватьQRКод")
        val isHaveQR: Boolean?,
        @SerializedName("Производитель")
        val manufacturerName: String?,
        @SerializedName("Рейтинг")
        val rating: Float?,
        @SerializedName("СрокГодности")
        val expireIn: Double?,
        @SerializedName("Страна")
        val countryName: String?,
        @SerializedName("ТоварыПодарки")
        val giftGoods: List<String>?,
        @SerializedName("Фото")
        val photo: List<String>?,
        @SerializedName("Цена")
        val price: Double?,
        @SerializedName("ЦенаСоСкидкой")
        val priceWithSale: Double?,
        @SerializedName("КодАкции")
        val promotionCode: String?,
)
