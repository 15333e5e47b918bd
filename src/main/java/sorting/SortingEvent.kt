package sorting

import app.ui.base.UiAction
import gb.cydatra.domain.model.SortingItem

/**
 * User actions passed from the fragment to SortingViewModel.onUiAction.
 */
sealed class SortingEvent : UiAction {
    data class OnSortingItemClick(val sortingItem: SortingItem) : SortingEvent()
}
