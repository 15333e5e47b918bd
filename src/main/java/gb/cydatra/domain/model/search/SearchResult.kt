/*
 * Search result with article strings, products and a page count; every field is reassignable.
 */
package gb.cydatra.domain.model.search

import gb.cydatra.domain.model.Product

data class SearchResult(
    var articles: List<String>,
    var products: List<Product>,
    var pageCount: Int
) {
    companion object {
        /**
         * Both lists are empty and the page count is zero.
         */
        fun empty(): SearchResult = SearchResult(emptyList(), emptyList(), 0)
    }
}
