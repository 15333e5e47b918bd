/*
 * Screen state; by default nothing is loading and the list is empty.
 */
package sorting

import app.ui.base.UiState
import gb.cydatra.domain.model.SortingItem

data class SortingUiState(
    val isLoading: Boolean = false,
    val sortingItems: List<SortingItem> = listOf()
) : UiState
