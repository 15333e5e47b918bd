/*
 * Builds the domain Cart from a cart response, using local converters for the totals, the order
 * limits and each line item. A separate function turns a set-cart response item into a bare
 * CartItem of article and count. Missing strings default to empty, missing flags to false, and
 * numeric fields go through toPrice, toNumber or toCount.
 */
package app.mapper

import app.date.parseDate
import app.extensions.toCount
import app.extensions.toNumber
import app.extensions.toPrice
import gb.cydatra.domain.model.Cart
import gb.cydatra.domain.model.CartItem
import gb.cydatra.model.api.response.GetCartResponse
import gb.cydatra.model.api.response.SetCartResponse

fun GetCartResponse.toCart(): Cart {
    // The unavailable and total item counts stay as strings, with an empty default, while sums,
    // savings and weight become prices.
    fun GetCartResponse.Total.toTotal(): Cart.Total {
        return Cart.Total(
            toPrice(totalSum),
            toPrice(totalSavings),
            toPrice(totalWeight),
            toNumber(bonuses),
            unavailableItemsCount ?: "",
            totalItemsCount ?: ""
        )
    }

    fun GetCartResponse.Limits.toLimits(): Cart.Limits {
        return Cart.Limits(
            textForCartBar ?: "",
            warningTitle ?: "",
            warningText ?: "",
            toPrice(minOrderSum),
            toPrice(maxOrderSum),
            needUpdateDeliverySettings ?: false
        )
    }

    // endDate is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and stays null when absent.
    // Quantum, count and maxCount go through toCount, and money fields go through toPrice.
    fun GetCartResponse.Item.toCartItem(): Cart.Item {
        return Cart.Item(
            article ?: "",
            endDate?.let { it.parseDate("yyyy-MM-dd'T'HH:mm:ss") },
            unit ?: "",
            toCount(quantum),
            toCount(count),
            toCount(maxCount),
            name ?: "",
            toPrice(sum),
            isAvailable ?: false,
            imageUrl ?: "",
            toPrice(price),
            toPrice(priceWithSale),
            isFavorite ?: false,
            tag ?: ""
        )
    }

    // A missing data block yields a Cart with null totals and limits and an empty item list, so
    // callers must handle those nulls.
    return Cart(
        data?.total?.toTotal(),
        data?.items?.map { it.toCartItem() } ?: emptyList(),
        data?.limits?.toLimits()
    )
}

fun SetCartResponse.Item.toCartItem(): CartItem {
    return CartItem(article ?: "", toCount(count))
}
