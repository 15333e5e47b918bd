/*
 * User actions on the cart screen, passed as UiAction values. Taps without parameters are
 * singletons, and per-item actions carry the product article.
 */
package gb.cydatra.ui.screen.cart

import app.ui.base.UiAction

sealed class CartEvent : UiAction {
    object BackClick : CartEvent()
    object CheckoutClick : CartEvent()
    object DismissClick : CartEvent()
    object RefreshClick : CartEvent()
    object RetryClick : CartEvent()

    data class FavoriteClick(val article: String, val isChecked: Boolean) : CartEvent()
    data class ProductClick(val article: String) : CartEvent()
    data class RemoveClick(val article: String) : CartEvent()

    /**
     * Carries both the current and the requested quantity as Float, so fractional counts can be
     * represented.
     */
    data class CountChanged(
        val article: String,
        val currentCount: Float,
        val newCount: Float
    ) : CartEvent()
}
