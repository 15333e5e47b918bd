/*
 * Immutable filter screen state; the defaults give an idle, empty screen with no current item, no
 * placeholder callback and zero selections.
 */
package app.filter.ui

import app.ui.base.UiState
import gb.cydatra.domain.model.FilterItem

data class FilterUiState(
    val noInternetPlaceholder: (() -> Unit)? = null,
    val isLoading: Boolean = false,
    val filters: List<FilterItem> = emptyList(),
    val currentFilterItem: FilterItem? = null,
    val selectedFiltersCount: Int = 0,
) : UiState
