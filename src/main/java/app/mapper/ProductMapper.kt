package app.mapper

import app.extensions.toCount
import app.extensions.toDouble
import app.extensions.toInt
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.ProductsWithCount
import gb.cydatra.domain.model.PromotionProduct
import gb.cydatra.model.api.response.GetItemsResponse
import gb.cydatra.model.api.response.GetPromotionGoodsResponse
import app.cydatra.utils.parseJson

/**
 * Copies one item field by field. toPromotionProduct has the same body, so a new Product field
 * must be added to both mappers.
 */
fun GetItemsResponse.Item.toProduct(): Product {
    return Product(
        imageUrl = this.imageUrl.orEmpty(),
        article = this.article.orEmpty(),
        price = price.toDouble(),
        priceWithSale = priceWithSale.toDouble(),
        quantum = quantum.toInt(),
        rating = rating.toInt(),
        reviewsCount = reviewsCount.toCount(),
        endDate = endDate.orEmpty(),
        together = together.toInt(),
        name = name.orEmpty(),
        isFavorite = isFavorite ?: false,
        maxCount = maxCount.toInt(),
        unit = unit.orEmpty(),
        weight = weight.toDouble(),
        tag = tag.orEmpty(),
        countInCart = countInCart.toInt()
    )
}

/**
 * Returns a plain Product, not a PromotionProduct; toPromotionProducts collects these into its
 * products list.
 */
fun GetPromotionGoodsResponse.Item.toPromotionProduct(): Product {
    return Product(
        imageUrl = this.imageUrl.orEmpty(),
        article = this.article.orEmpty(),
        price = price.toDouble(),
        priceWithSale = priceWithSale.toDouble(),
        quantum = quantum.toInt(),
        rating = rating.toInt(),
        reviewsCount = reviewsCount.toCount(),
        endDate = endDate.orEmpty(),
        together = together.toInt(),
        name = name.orEmpty(),
        isFavorite = isFavorite ?: false,
        maxCount = maxCount.toInt(),
        unit = unit.orEmpty(),
        weight = weight.toDouble(),
        tag = tag.orEmpty(),
        countInCart = countInCart.toInt()
    )
}

fun GetItemsResponse.toProductsWithCount(): ProductsWithCount {
    // Only the first table whose name matches the literal gives products. Null data, no matching
    // table or null items all yield an empty list.
    val productList = data
        ?.firstOrNull { it.tableName == "Товары" }
        ?.items
        ?.map { it.toProduct() }
        ?: emptyList()

    // A missing page count becomes 1, so a reply with no products still reports one page.
    val pageCount = this.pageCount ?: 1

    return ProductsWithCount(
        products = productList,
        pageCount = pageCount
    )
}

fun GetPromotionGoodsResponse.toPromotionProducts(): PromotionProduct {
    // Starts from empty() and overwrites banner and products only when a table with a matching
    // name appears. If a name occurs twice, the later table wins.
    val promotionProduct = PromotionProduct.empty()
    data?.forEach {
        when (it.tableName) {
            "Баннер" -> {
                promotionProduct.banner = it.items
                    ?.firstOrNull()
                    ?.let {
                        // Only the first banner item is decoded. If the result is not a Banner,
                        // the safe cast gives null and the banner URL ends up empty.
                        it.parseJson(GetPromotionGoodsResponse.Banner::class.java) as? GetPromotionGoodsResponse.Banner
                    }
                    ?.bannerUrl
                    .orEmpty()
            }

            "Товары" -> {
                // Items that do not decode to an Item drop out through mapNotNull. Null items give
                // an empty list.
                promotionProduct.products = it.items
                    ?.map { it.parseJson(GetPromotionGoodsResponse.Item::class.java) as? GetPromotionGoodsResponse.Item }
                    ?.mapNotNull { it?.toPromotionProduct() }
                    .orEmpty()
            }
        }
    }

    return promotionProduct
}
