/*
 * Holds one immutable snapshot of the product list view: loading flags, layout, products, sorting,
 * filter count, delivery texts, search state and cart widget; the defaults mean not loading, grid
 * layout and nothing loaded.
 */
package goodslist

import app.ui.base.UiState
import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.SortingItem
import gb.cydatra.model.enums.DeliveryType

/**
 * The list of products allows null entries, and those entries still count toward
 * hasProductsOrFilters, which reduces to size > 1 or filtersCount > 0. For example, one product
 * with 0 filters gives false, and one product with 2 filters gives true.
 */
data class ProductsListUiState(
    val isLoading: Boolean = false,
    val isLoadingFullScreen: Boolean = false,
    val isGrid: Boolean = true,
    val promotionBanner: String? = null,
    val products: List<Product?> = emptyList(),
    val cartBtnIsVisible: Boolean = true,
    val scrollToTop: Boolean = false,
    val sortingItems: List<SortingItem> = emptyList(),
    val sortingItem: SortingItem? = null,
    val filtersCount: Int = 0,
    val deliveryTitle: String = "",
    val deliverySubTitle: String = "",
    val deliveryType: DeliveryType? = null,
    val isDeliveryVisible: Boolean = false,
    val searchIsOpened: Boolean = false,
    val widgetInfo: CartWidgetInfo? = null
) : UiState {
    // True when there is more than one product or any filter is applied
    fun hasProductsOrFilters(): Boolean =
        (products.isNotEmpty() && (products.size > 1 || filtersCount > 0)) || (products.isEmpty() && filtersCount > 0)
}
