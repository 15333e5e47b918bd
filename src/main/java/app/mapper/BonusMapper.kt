/*
 * Converts a bonus-page response item to a domain Bonus: null strings become empty, prices go
 * through toPrice and the count goes through toNumber.
 */
package app.mapper

import app.extensions.toNumber
import app.extensions.toPrice
import gb.cydatra.domain.model.Bonus
import gb.cydatra.model.api.response.GetBonusPageResponse

fun GetBonusPageResponse.Item.toBonus(): Bonus {
    return Bonus(
        article ?: "",
        imageUrl ?: "",
        toPrice(price),
        toPrice(priceWithSale),
        name ?: "",
        toNumber(count),
        unit ?: ""
    )
}
