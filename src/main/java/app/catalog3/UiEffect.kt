/*
 * Defines every one-time effect a catalog screen can emit: navigation targets, opening goods info
 * or the catalog filter, and passing on an error. Singleton objects carry no data. Data classes
 * carry what the target needs, such as product list ids, group type and filters.
 */
package app.catalog3

import app.ui.base.IdentifiedObject
import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.params.ProductListIds
import gb.cydatra.domain.model.GroupType

/**
 * Because the class is sealed, a `when` over UiEffect can be exhaustive, so adding a subtype makes
 * every such `when` expression fail to compile until it handles the new case.
 */
sealed class UiEffect : IdentifiedObject() {
    data class NavigateToProducts(val ids: ProductListIds, val groupType: GroupType, val filters: List<FilterItem>) : UiEffect()
    object NavigateToSearch : UiEffect()
    object NavigateBack : UiEffect()
    object NavigateToHome : UiEffect()
    data class NavigateToStory(val storyId: String, val deliveryType: DeliveryType) : UiEffect()
    object NavigateToMain : UiEffect()
    data class NavigateToSubGroups(val parentGroup: CategoryGroup) : UiEffect()
    object NavigateToSetDeliveryAddress : UiEffect()
    data class NavigateToUserAddresses(val id: String) : UiEffect()
    object NavigateToCheckout : UiEffect()
    object NavigateToCart : UiEffect()
    data class OpenGoodsInfo(val article: String) : UiEffect()
    data class OpenCatalogFilter(val filters: List<FilterItem>) : UiEffect()
    data class ProcessError(val error: Throwable) : UiEffect()
}
