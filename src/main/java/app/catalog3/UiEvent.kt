/*
 * Lists every user action the catalog screen can send: lifecycle signals such as start, resume and
 * refresh, and clicks on groups, products, favorites, stories, the cart and the delivery type.
 */
package app.catalog3

import app.ui.base.UiAction
import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.domain.model.stories.Story
import gb.cydatra.model.enums.DeliveryType

sealed class CatalogUiAction : UiAction {
    object OnStartInitialize : CatalogUiAction()
    object OnRefresh : CatalogUiAction()
    data class OnGroupClick(val group: CategoryGroup) : CatalogUiAction()
    object OnFilterClick : CatalogUiAction()
    object OnSearchClick : CatalogUiAction()
    object OnBackPressed : CatalogUiAction()
    object OnCloseClick : CatalogUiAction()
    object OnScreenResumed : CatalogUiAction()
    object CartClick : CatalogUiAction()
    data class OnProductClick(val article: String) : CatalogUiAction()
    data class OnFavoriteClick(val article: String, val isChecked: Boolean) : CatalogUiAction()
    /**
     * Holds both the old and the new quantity as Float, so fractional amounts fit and the receiver
     * can compare them to tell an increase from a decrease.
     */
    data class ChangeProductCartCount(val article: String, val currentCount: Float, val newCount: Float) : CatalogUiAction()
    data class OnStoryClick(val story: Story) : CatalogUiAction()
    data class OnSetDeliveryTypeClick(val deliveryType: DeliveryType) : CatalogUiAction()
}
