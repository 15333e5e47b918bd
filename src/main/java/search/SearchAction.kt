/*
 * Lists the user inputs the search screen can send as UiAction values; object cases carry no data,
 * while data-class cases carry the text, article, id or counts a handler needs.
 */
package search

import app.ui.base.UiAction

sealed class SearchAction : UiAction {

    object ScreenOpened : SearchAction()

    object BackClick : SearchAction()

    object RetryClick : SearchAction()

    data class QueryTextChanged(val text: String) : SearchAction()

    object ClearSearchClick : SearchAction()

    data class SearchHistoryItemClick(val name: String) : SearchAction()

    data class SearchHistoryItemDelete(val id: String) : SearchAction()

    object ClearHistoryClick : SearchAction()

    object FilterClick : SearchAction()

    object SortingClick : SearchAction()

    object CartClick : SearchAction()

    data class ProductClick(val article: String) : SearchAction()

    data class FavoriteClick(val article: String, val isChecked: Boolean) : SearchAction()

    /**
     * Holds both the count before and the requested count as Float, so one action gives a handler
     * both values.
     */
    data class ChangeCount(val article: String, val currentCount: Float, val newCount: Float) : SearchAction()

}
