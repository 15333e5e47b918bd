package app.catalog3

import app.ui.base.UiAction
import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.domain.model.stories.Story
import gb.cydatra.model.enums.DeliveryType

/**
 * Catalog screen actions; object cases carry no payload and data classes carry what the handler
 * needs.
 */
sealed class UiEvent : UiAction {
    object OnStartInitialize : UiEvent()
    object OnRefresh : UiEvent()
    data class OnGroupClick(val group: CategoryGroup) : UiEvent()
    object OnFilterClick : UiEvent()
    object OnSearchClick : UiEvent()
    object OnBackPressed : UiEvent()
    object OnCloseClick : UiEvent()
    object OnScreenResumed : UiEvent()
    object CartClick : UiEvent()
    data class OnProductClick(val article: String) : UiEvent()
    data class OnFavoriteClick(val article: String, val isChecked: Boolean) : UiEvent()
    /**
     * Carries both the current and the new count, so a handler sees the change.
     */
    data class ChangeProductCartCount(val article: String, val currentCount: Float, val newCount: Float) : UiEvent()
    data class OnStoryClick(val story: Story) : UiEvent()
    data class OnSetDeliveryTypeClick(val deliveryType: DeliveryType) : UiEvent()
}
