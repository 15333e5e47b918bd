/*
 * Holds an immutable snapshot that the fragment redraws in full on each update.
 */
package app.catalog.subgroup

import app.ui.base.UiState
import gb.cydatra.domain.model.CartWidgetInfo
import gb.cydatra.domain.model.CategoryGroup

data class CatalogSubGroupUiState(
    val isLoading: Boolean = false,
    val parentGroup: CategoryGroup,
    val widgetInfo: CartWidgetInfo? = null,
    val groups: List<CategoryGroup> = emptyList(),
    val noInternetPlaceholder: (() -> Unit)? = null,
    val errorPlaceholder: (() -> Unit)? = null,
) : UiState
