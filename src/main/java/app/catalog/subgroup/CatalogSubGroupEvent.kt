/*
 * Defines the one-off events the subgroup screen reacts to: opening a product list, or re-syncing
 * the host configuration.
 */
package app.catalog.subgroup

import app.ui.base.IdentifiedObject
import gb.cydatra.domain.model.GroupType
import gb.cydatra.model.params.ProductListIds

sealed class CatalogSubGroupEvent : IdentifiedObject() {
    data class NavigateToGoods(
        val ids: ProductListIds,
        val groupType: GroupType,
    ) : CatalogSubGroupEvent()

    /**
     * This event carries no data, and the fragment only re-syncs the host configuration for it.
     */
    object ReloadRequested : CatalogSubGroupEvent()
}
