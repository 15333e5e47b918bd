/*
 * One-shot effects for the ratings screen: navigation by vendor code, or a loading failure.
 */
package app.evrazo

import app.ui.base.IdentifiedObject

sealed class RatingsEffect: IdentifiedObject() {

    data class OpenRateGoodsScreen(val vendorCode: String, val currentGoodsImageUrl: String, val currentGoodsName: String): RatingsEffect()

    data class OpenGoodsScreen(val vendorCode: String): RatingsEffect()

    /**
     * retry is a callback the receiver invokes to repeat the failed load.
     */
    data class OnLoadingError(val e: Throwable,
                              val retry: () -> Unit): RatingsEffect()
}
