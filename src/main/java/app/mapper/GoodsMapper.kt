/*
 * Assembles a product card from a list of named data tables whose rows are JSON strings, parsing
 * each row with Gson into a response type and converting it to a domain object. The loop fills one
 * property of GoodsFullInfo.empty() per recognised table name. Unknown tables are ignored, and
 * properties whose table is absent keep their initial values. The other functions are the per-row
 * converters used by that loop.
 */
package app.mapper

import app.extensions.toCount
import app.extensions.toNumber
import app.extensions.toPrice
import com.google.gson.Gson
import gb.cydatra.domain.model.goods.GoodsFullInfo
import gb.cydatra.domain.model.goods.GoodsInfo
import gb.cydatra.domain.model.goods.GoodsInfoNutrients
import gb.cydatra.domain.model.goods.LastRating
import gb.cydatra.domain.model.goods.NameValue
import gb.cydatra.model.api.response.dataContainer.GoodsFullInfoDataContainer
import gb.cydatra.model.api.response.dataContainer.GoodsInfoDataContainer
import gb.cydatra.model.api.response.dataContainer.LastRatingResponse
import gb.cydatra.model.pojo.GoodsInfoParam

// Elements that fail to parse are skipped.
fun List<GoodsFullInfoDataContainer>.toGoodsFullInfo(): GoodsFullInfo {
    // This is a mutable accumulator: if the same table name appears twice, the later container
    // overwrites the earlier result.
    val goodsFullInfo = GoodsFullInfo.empty()
    for (container in this) {
        // Table names are matched exactly against these literals, so any difference in spelling or
        // case sends a container to no branch.
        when (container.tableName) {
            "Товары" -> {
                val goodsList = container.data.mapNotNull {
                    try {
                        // Each row gets a fresh Gson instance, and a null from fromJson is treated
                        // the same as a thrown exception.
                        Gson().fromJson(it, GoodsInfoDataContainer::class.java)?.toGoodsInfo()
                    } catch (e: Exception) {
                        null
                    }
                }
                goodsFullInfo.goodsList = goodsList
            }
            "ПоследнийОтзыв" -> {
                // Only the first row that parses is kept, so several review rows still yield one
                // lastRating, or null if none parse.
                val lastRating = container.data.firstNotNullOfOrNull {
                    try {
                        Gson().fromJson(it, LastRatingResponse::class.java)?.toLastRating()
                    } catch (e: Exception) {
                        null
                    }
                }
                goodsFullInfo.lastRating = lastRating
            }
            "ХлебныеКрошки" -> {
                // Breadcrumb, property and multiline-property rows all parse as GoodsInfoParam and
                // convert through toNameValue. They differ only in which property receives the
                // list.
                val tags = container.data.mapNotNull {
                    try {
                        Gson().fromJson(it, GoodsInfoParam::class.java)?.toNameValue()
                    } catch (e: Exception) {
                        null
                    }
                }
                goodsFullInfo.tags = tags
            }
            "Свойства" -> {
                goodsFullInfo.params = container.data.mapNotNull {
                    try {
                        Gson().fromJson(it, GoodsInfoParam::class.java)?.toNameValue()
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            "МногострочныеСвойства" -> {
                val multilineParams = container.data.mapNotNull {
                    try {
                        Gson().fromJson(it, GoodsInfoParam::class.java)?.toNameValue()
                    } catch (e: Exception) {
                        null
                    }
                }
                goodsFullInfo.multilineParams = multilineParams
            }
            "ПитательныеВещества" -> {
                // Nutrient rows are deserialised straight into the domain GoodsInfoNutrients, with
                // no converter step.
                val nutrients = container.data.mapNotNull {
                    try {
                        Gson().fromJson(it, GoodsInfoNutrients::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                goodsFullInfo.nutrients = nutrients
            }
        }
    }
    return goodsFullInfo
}

/**
 * Counts, rating and quantum go through toCount, and the review count through toNumber. Weight,
 * cart limit, expiry and prices go through toPrice, and promotionCode is passed on unchanged.
 */
fun GoodsInfoDataContainer.toGoodsInfo(): GoodsInfo {
    return GoodsInfo(
        article ?: "",
        banner ?: "",
        brand ?: "",
        toCount(countInPlace),
        topTag ?: "",
        toPrice(weight),
        actionEndDate ?: "",
        unit ?: "",
        isFavorite ?: false,
        toCount(quantum),
        toCount(cartItemCount),
        toNumber(numberOfReview),
        toPrice(productCartLimit),
        carRateGoods ?: false,
        name ?: "",
        bottomTag ?: "",
        isHaveQR ?: false,
        manufacturerName ?: "",
        toCount(rating),
        toPrice(expireIn),
        countryName ?: "",
        giftGoods ?: emptyList(),
        photo ?: emptyList(),
        toPrice(price),
        toPrice(priceWithSale),
        promotionCode
    )
}

/**
 * Fields are copied directly with no null defaults, and each photo is converted with
 * toRatingPhotosContainer.
 */
fun LastRatingResponse.toLastRating(): LastRating {
    return LastRating(
        reference,
        rating,
        name,
        isUserRating,
        date,
        comment,
        photos.map { it.toRatingPhotosContainer() }
    )
}

fun GoodsInfoParam.toNameValue(): NameValue {
    return NameValue(name, value)
}
