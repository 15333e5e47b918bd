/*
 * Lists the user inputs the product list reports as UiAction subtypes; the object members are
 * singletons with no payload.
 */
package goodslist

import app.ui.base.UiAction
import gb.cydatra.domain.model.Product

sealed class ProductListEvent : UiAction {
    object OnBackClick : ProductListEvent()

    object OnSearchClick : ProductListEvent()
    data class OnChangeListTypeClick(val isGrid: Boolean) : ProductListEvent()
    /**
     * Carries both the current and the new count, so a handler can tell an increase from a
     * decrease without reading other state.
     */
    data class OnChangeProductCartCountClick(
        val article: String,
        val currentCount: Float,
        val newCount: Float
    ) : ProductListEvent()

    data class OnFavoriteClick(val article: String, val isChecked: Boolean) : ProductListEvent()
    object OnCartClick : ProductListEvent()
    object OnRetryClick : ProductListEvent()
    data class OnProductClick(val product: Product) : ProductListEvent()
    object OnSortingClick : ProductListEvent()
    object OnScrollToTopClick : ProductListEvent()


}
