/*
 * Describes one product line of a sale as parsed by Gson: each property is bound to a Cyrillic
 * JSON key through @SerializedName, so renaming a Kotlin property leaves the wire format
 * unchanged, but editing a key string breaks the mapping. Manufacturer, brand and country each
 * arrive twice, as an Int reference and as a separate text value.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor Gson can use,
 * leaving absent keys null, or false for bestseller; var properties such as shopRef and weight
 * stay reassignable after parsing.
 */
data class SaleProduct(
    @SerializedName("Магазин")
    var shopRef: String? = null,
    @SerializedName("Артикул")
    val vendorCode: String? = null,
    @SerializedName("Количество")
    val count: Double? = null,
    @SerializedName("Наименование")
    val nomenclature: String? = null,
    @SerializedName("Сумма")
    val cost: Double? = null,
    @SerializedName("Цена")
    val price: Double? = null, //priceWithoutSale
    @SerializedName("УРЛКартинки")
    val imageUrl: String? = null,
    @SerializedName("Вес")
    var weight: Double? = null,
    @SerializedName("ЦенаСоСкидкой")
    val priceWithSale: Double? = null,
    @SerializedName("Скидка")
    var sale: Double? = null,
    @SerializedName("АртикулБонуса")
    var bonusArticle: String? = null,
    @SerializedName("Квант")
    var quantum: Double? = null,
    @SerializedName("ВМесте")
    var countInPlace: Double? = null,
    @SerializedName("ХитПродаж")
    var bestseller: Boolean = false,
    @SerializedName("ЕдИзм")
    var unit: String? = null,
    @SerializedName("Производитель")
    var manufacturerRef: Int? = null,
    @SerializedName("Бренд")
    var brandRef: Int? = null,
    @SerializedName("ВесЕдиницы")
    var weightOne: Double? = null,
    @SerializedName("Страна")
    var countryRef: Int? = null,
    @SerializedName("СрокГодности")
    var expireIn: String? = null,
    @SerializedName("ПроизводительЗначение")
    var manufacturerName: String? = null,
    @SerializedName("БрендЗначение")
    var brandName: String? = null,
    @SerializedName("СтранаЗначение")
    var countryName: String? = null,
    @SerializedName("СкидкаВРублях")
    var isSaleInRub: Boolean? = null
)
