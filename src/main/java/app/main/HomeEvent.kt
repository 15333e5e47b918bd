/*
 * Lists the user actions the home screen reports as UiAction values. These cover refresh, retry,
 * navigation, clicks on buttons, products and stories, sharing, and cart count changes.
 */
package app.main

import app.ui.base.UiAction
import gb.cydatra.domain.model.button.ButtonForMain
import gb.cydatra.domain.model.stories.Story

sealed class HomeEvent : UiAction {
    object RefreshEvent : HomeEvent()

    object RetryEvent : HomeEvent()

    data class ButtonClick(val button: ButtonForMain) : HomeEvent()
    object OpenCartEvent : HomeEvent()

    /**
     * Carries both the old and the new quantity for an article, as Float values.
     */
    data class ChangeProductCartCount(
        val article: String,
        val currentCount: Float,
        val newCount: Float
    ) : HomeEvent()

    object OpenSearchEvent : HomeEvent()
    object OpenProfileEvent : HomeEvent()

    data class ProductClick(val article: String) : HomeEvent()

    data class ShareAppClick(val type: String) : HomeEvent()

    data class StoryClick(val story: Story) : HomeEvent()
    object CloseEvent : HomeEvent()

    object OpenChatEvent : HomeEvent()

    object ConnectUsClickEvent : HomeEvent()

    object SpecCategoryClickEvent : HomeEvent()
}
