/*
 * Builds CartWidgetInfo from a cart-widget response plus the caller's isActive flag, copying
 * fields unchanged. It yields null when the response carries no data.
 */
package app.mapper

import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.model.api.response.CartWidgetResponse

fun CartWidgetResponse.toCartWidgetInfo(isActive: Boolean): CartWidgetInfo? {
    return data?.let {
        CartWidgetInfo(
            it.totalSum,
            it.bonusCount,
            it.goodsCount,
            it.goodsCountTitle,
            it.unavailableProductsText,
            isActive
        )
    }
}
