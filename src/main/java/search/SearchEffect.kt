/*
 * Lists the one-off events the search screen can emit, such as scrolling, navigation, opening
 * sorting or filters, and error handling, each as an IdentifiedObject.
 */
package search

import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.SortingItem
import app.ui.base.IdentifiedObject
import common.RetryAction

sealed class SearchEffect : IdentifiedObject() {

    object ScrollToTop : SearchEffect()

    object CloseScreen : SearchEffect()

    data class OpenSorting(val items: List<SortingItem>) : SearchEffect()

    data class OpenFilters(val filters: List<FilterItem>, val articles: List<String>) : SearchEffect()

    object NavigateBack : SearchEffect()

    data class OpenProductInfo(val article: String) : SearchEffect()

    data class ProcessError(val error: Throwable) : SearchEffect()

    /**
     * The error is nullable, so an alert can carry only the retry action and the shouldGoBack
     * flag.
     */
    data class ShowAlert(val error: Throwable?, val retry: RetryAction, val shouldGoBack: Boolean) : SearchEffect()

}
