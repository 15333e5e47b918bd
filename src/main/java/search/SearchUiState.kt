/*
 * Holds the whole search screen state as one immutable value; defaults give a fresh grid screen
 * with the INIT placeholder, no history or products, and the cart button shown. hasVisibleResults
 * derives from products, filtersCount and placeholder: one visible product with filtersCount 0
 * gives false, while EMPTY_RESULT with filtersCount 2 gives true.
 */
package search

import app.ui.base.UiState
import common.RetryAction
import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.domain.model.SortingItem
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.search.SearchHistoryItem

data class SearchUiState(
        val isLoading: Boolean = false,
        val isGrid: Boolean = true,
        val placeholder: Placeholder? = Placeholder.INIT,
        val noInternetPlaceholder: RetryAction? = null,
        val searchHistory: List<SearchHistoryItem> = listOf(),
        val searchHistoryIsVisible: Boolean = false,
        val products: List<Product> = listOf(),
        val productsIsVisible: Boolean = false,
        val cartBtnIsVisible: Boolean = true,
        val sortingItems: List<SortingItem> = listOf(),
        val sortingItem: SortingItem? = null,
        val filtersCount: Int = 0,
        val cartInfo: CartWidgetInfo? = null
) : UiState {

    /**
     * The placeholder field is nullable, so null means neither of these two placeholders is shown.
     */
    enum class Placeholder { INIT, EMPTY_RESULT }

    // Results are shown, or an empty result comes from active filters
    val hasVisibleResults: Boolean
        get() = productsIsVisible && (products.size > 1 || filtersCount > 0) || placeholder == Placeholder.EMPTY_RESULT && filtersCount > 0

}
