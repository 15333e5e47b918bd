/*
 * User actions on the filter screen, sent as UiAction values: apply, back, search input, resetting
 * one item or all, and selecting a single list value or all of them at once.
 */
package app.filter.ui

import app.ui.base.UiAction
import gb.cydatra.domain.model.FilterItem

sealed class FilterEvent : UiAction {

    object OnApplyClick : FilterEvent()

    object OnBackClick : FilterEvent()

    data class OnCheckAllListValuesClick(
        val isChecked: Boolean,
    ) : FilterEvent()

    data class OnFilterItemClick(
        val item: FilterItem,
    ) : FilterEvent()

    /**
     * Carries a FilterItem.Value, while OnFilterItemClick and OnFilterResetClick accept any
     * FilterItem.
     */
    data class OnFilterListValueClick(
        val item: FilterItem.Value,
    ) : FilterEvent()

    data class OnFilterResetClick(
        val item: FilterItem,
    ) : FilterEvent()

    object OnChooserApplyClick : FilterEvent()

    object OnResetAllClick : FilterEvent()

    data class OnSearchInput(
        val query: String,
    ) : FilterEvent()
}
