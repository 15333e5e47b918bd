/*
 * Lists the user actions the subgroup fragment dispatches: tapping a group, or tapping the error
 * placeholder.
 */
package app.catalog.subgroup

import app.ui.base.UiAction
import gb.cydatra.domain.model.CategoryGroup

sealed class CatalogSubGroupIntent : UiAction {

    data class OnGroupClick(
        val group: CategoryGroup,
    ) : CatalogSubGroupIntent()

    object OnErrorPlaceholderClick : CatalogSubGroupIntent()
}
