/*
 * Keeps the state of a filter screen: the list of filters, an optional open list item (the
 * chooser) and the selected-filters count. Filters come from the payload, or are loaded through
 * the loader in viewModelScope when the payload has none. Actions from onUiAction edit the filters
 * in the UI state. While a list item is open, its picks build up in selectedValues and are written
 * back into the filters on chooser apply. Confirming copies the on-screen filters into
 * appliedFilters, reports analytics, sends ApplyFilters and dismisses; onCleared later saves
 * appliedFilters.
 */
package app.filter.ui

import app.catalog.FilteredCatalogLoader
import app.di3.SendAppEventUseCase
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.ui.base.UiAction
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.FilterType
import gb.cydatra.domain.model.getSelectedFiltersCount
import gb.cydatra.domain.model.getSelectedTopLevelFilters
import gb.cydatra.model.ErrorHandler
import gb.cydatra.ui.screen.filter.FilterPayload
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FilterViewModel(
    private val getFiltersUseCase: FilteredCatalogLoader,
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val payload: FilterPayload,
) : BaseViewModel<FilterUiState, FilterEffect, FilterEvent>() {

    //region properties

    override fun createInitialState() = FilterUiState()

    /**
     * Holds the last loaded or confirmed filter list. It can differ from uiState.filters, which
     * also holds edits that are not confirmed yet; ApplyFilters and SaveFilters send this list.
     */
    private var appliedFilters: List<FilterItem> = emptyList()

    /**
     * Picks for the list item that is open now. openListFilter seeds the set, toggleValue and
     * selectAllValues change it, and applyItemSelection or back clears it.
     */
    private val selectedValues = mutableSetOf<FilterItem.Value>()

    //endregion

    //region init

    init {
        // A null or empty payload list starts a load; otherwise the payload list serves as both
        // the applied and the displayed filters.
        if (payload.filters.isNullOrEmpty()) {
            getFilters()
        } else {
            appliedFilters = payload.filters
            updateUiState {
                it.copy(
                    filters = payload.filters,
                    selectedFiltersCount = appliedFilters.getSelectedFiltersCount()
                )
            }
        }
    }

    //endregion

    //region handlers

    private fun selectAllValues(selectAll: Boolean) {
        // Needs an open item, and that item must still be in filters by id; otherwise nothing
        // happens.
        uiStateFlow.value.currentFilterItem?.let { item ->
            val filterItem = uiStateFlow.value.filters.find { it.id == item.id }
            if (filterItem != null) {
                // Uses the values the open item shows now, so after a search only the matching
                // values are marked or unmarked.
                val updatedValues = item.values.map { it.copy(isSelected = selectAll) }
                if (selectAll) {
                    selectedValues.addAll(updatedValues)
                } else {
                    selectedValues.clear()
                }
                updateUiState { it.copy(currentFilterItem = filterItem.copy(values = updatedValues)) }
            }
        }
    }

    /**
     * The flag is flipped from the clicked item's own isSelected, not from the copy held in state,
     * and the count is recomputed from the new list.
     */
    private fun toggleBoolean(item: FilterItem) {
        updateUiState { state ->
            val filters = state.filters.map {
                if (it.id == item.id) {
                    it.copy(isSelected = !item.isSelected)
                } else {
                    it
                }
            }
            state.copy(
                filters = filters,
                selectedFiltersCount = filters.getSelectedFiltersCount()
            )
        }
    }

    private fun handleItemClick(item: FilterItem) {
        when (item.filterType) {
            FilterType.LIST -> openListFilter(item)
            FilterType.BOOLEAN -> toggleBoolean(item)
            // Throws IllegalStateException from inside onUiAction; other types are ignored.
            FilterType.UNKNOWN -> error("Unknown filter item")
            else -> Unit
        }
    }

    private fun openListFilter(item: FilterItem) {
        updateUiState { it.copy(currentFilterItem = item) }
        // Seeds the set with values that are already selected, so applying without changes keeps
        // them.
        selectedValues.addAll(item.values.filter { it.isSelected })
    }

    private fun toggleValue(value: FilterItem.Value) {
        uiStateFlow.value.currentFilterItem?.also { currentItem ->
            updateUiState { state ->
                state.copy(
                    currentFilterItem = currentItem.copy(
                        values = currentItem.values.map {
                            when {
                                // Values are matched by their value field, not by object equality
                                // with the clicked one.
                                it.value == value.value -> {
                                    val updatedValue = it.copy(isSelected = !it.isSelected)
                                    if (updatedValue.isSelected) {
                                        selectedValues.add(updatedValue)
                                    } else {
                                        selectedValues.remove(value)
                                    }
                                    updatedValue
                                }

                                else -> it
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Clears every item and every value on screen, then recomputes the count, which becomes 0 if
     * the count is based only on these flags.
     */
    private fun resetAllFilters() {
        updateUiState { state ->
            val filters = state.filters.map { item ->
                item.copy(
                    isSelected = false,
                    values = item.values.map { value ->
                        value.copy(isSelected = false)
                    },
                )
            }
            state.copy(
                filters = filters,
                selectedFiltersCount = filters.getSelectedFiltersCount()
            )
        }

        // Commits and dismisses only when the applied list had selections; otherwise the reset
        // stays an unconfirmed edit on screen.
        if (appliedFilters.getSelectedFiltersCount() > 0) {
            appliedFilters = uiStateFlow.value.filters
            sendAppEventUseCase.sendAppEvent(AppEvent.ApplyFilters(appliedFilters, payload.screen))
            emitUiEvent(FilterEffect.OnDismiss)
        }
    }

    /**
     * Clears a single item and its values in the on-screen list; appliedFilters is left untouched.
     */
    private fun clearItemValues(item: FilterItem) {
        updateUiState { state ->
            val filters = state.filters.map { it ->
                if (it.id == item.id) {
                    it.copy(
                        isSelected = false,
                        values = it.values.map { value ->
                            value.copy(isSelected = false)
                        },
                    )
                } else {
                    it
                }
            }
            state.copy(
                filters = filters,
                selectedFiltersCount = filters.getSelectedFiltersCount()
            )
        }
    }

    /**
     * Starts again from the full item in filters, not from the possibly narrowed open item, so
     * shortening the query brings values back.
     */
    private fun searchValues(query: String) {
        uiStateFlow.value.currentFilterItem?.also { currentItem ->
            val item = uiStateFlow.value.filters.find { it.id == currentItem.id }
            item?.also { filterItem ->
                // Merge selected values into the item's values
                val updatedValues = filterItem.values.map { value ->
                    selectedValues.find { it.value == value.value } ?: value
                }

                // Case-insensitive substring match in the default locale; for example, values Red,
                // Blue and Green with query "RE" keep Red and Green. An empty query keeps all
                // values.
                updateUiState { state ->
                    state.copy(
                        currentFilterItem = filterItem.copy(
                            values = updatedValues.filter { value ->
                                query.isEmpty() || value.name.lowercase(Locale.getDefault())
                                    .contains(query.lowercase(Locale.getDefault()))
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Routes each screen action to its handler; any event not listed is ignored.
     */
    override fun onUiAction(uiAction: FilterEvent) {
        uiAction as FilterEvent
        when (uiAction) {
            FilterEvent.OnChooserApplyClick -> applyItemSelection()
            is FilterEvent.OnCheckAllListValuesClick -> selectAllValues(uiAction.isChecked)
            is FilterEvent.OnFilterItemClick -> handleItemClick(uiAction.item)
            is FilterEvent.OnFilterListValueClick -> toggleValue(uiAction.item)
            is FilterEvent.OnFilterResetClick -> clearItemValues(uiAction.item)
            is FilterEvent.OnSearchInput -> searchValues(uiAction.query)
            FilterEvent.OnApplyClick -> confirmFilters()
            FilterEvent.OnResetAllClick -> resetAllFilters()
            // Back first closes an open chooser; only with no chooser open does it dismiss the
            // screen.
            FilterEvent.OnBackClick -> clearCurrentItem()
            else -> Unit
        }
    }

    override fun handleError(ex: Throwable) {
        ErrorHandler.processErrorSilent(ex)
    }

    /**
     * Sends SaveFilters with the applied list, not the on-screen edits, and then CloseFilters.
     */
    override fun onCleared() {
        super.onCleared()

        sendAppEventUseCase.sendAppEvent(AppEvent.SaveFilters(appliedFilters, payload.screen))
        sendAppEventUseCase.sendAppEvent(AppEvent.CloseFilters)
    }

    //endregion

    //region private

    private fun handleError(error: Throwable, retry: () -> Job, shouldGoBack: Boolean) {
        // A network failure shows the no-internet placeholder wired to retry; any other error
        // becomes an alert effect carrying the retry and the go-back flag.
        if (error is IOException) {
            updateUiState { it.copy(noInternetPlaceholder = { retry() }) }
        } else {
            emitUiEvent(FilterEffect.ShowAlert(error, { retry() }, shouldGoBack))
        }
    }

    /**
     * Applies the chooser: writes the picks tracked in selectedValues back into the open item,
     * unselects its other values and closes the list. The item counts as selected when anything
     * was picked.
     */
    private fun applyItemSelection() {
        uiStateFlow.value.currentFilterItem?.also { currentItem ->
            updateUiState { state ->
                val filters = state.filters.map { filter ->
                    if (filter.id == currentItem.id) {
                        filter.copy(
                            values = filter.values.map { value ->
                                selectedValues.find { it.value == value.value }
                                    ?: value.copy(isSelected = false)
                            },
                            isSelected = selectedValues.isNotEmpty()
                        )
                    } else {
                        filter
                    }
                }
                state.copy(
                    filters = filters,
                    currentFilterItem = null,
                    selectedFiltersCount = filters.getSelectedFiltersCount()
                )
            }
        }

        // Runs even when no item was open.
        selectedValues.clear()
    }

    private fun confirmFilters() {
        // What the user sees becomes the applied state before analytics and the ApplyFilters event
        // use it.
        appliedFilters = uiStateFlow.value.filters
        trackSelectedFilters()
        sendAppEventUseCase.sendAppEvent(AppEvent.ApplyFilters(appliedFilters, payload.screen))
        emitUiEvent(FilterEffect.OnDismiss)
    }

    private fun clearCurrentItem() {
        if (uiStateFlow.value.currentFilterItem != null) {
            selectedValues.clear()
            updateUiState { it.copy(currentFilterItem = null) }
        } else {
            emitUiEvent(FilterEffect.OnDismiss)
        }
    }

    private fun trackSelectedFilters() {
        // Sends one SELECTING_FILTERS event per selected top-level filter, using its name as the
        // parameter.
        val topLevelSelectedFilters = appliedFilters.getSelectedTopLevelFilters()

        topLevelSelectedFilters.forEach {
            AnalyticsReporter.reportEventWithParam(
                event = AnalyticsEvent.SELECTING_FILTERS,
                paramValue = it.name,
            )
        }
    }

    /**
     * Returns the Job so that ::getFilters can serve as the retry callback passed to handleError.
     */
    private fun getFilters(): Job = viewModelScope.launch {
        try {
            updateUiState { it.copy(isLoading = true, noInternetPlaceholder = null) }

            // The group and subgroup ids may be null when the payload has no ids; the payload
            // articles are passed along as the current filters.
            appliedFilters = getFiltersUseCase.loadFilteredItems(
                categoryId = payload.ids?.groupId,
                title = payload.ids?.subGroupId,
                filters = payload.articles,
            )

            updateUiState { it.copy(filters = appliedFilters, isLoading = false) }
        } catch (e: Throwable) {
            // Loading is switched off before the error is handled, so the placeholder or alert
            // does not appear over a spinner.
            updateUiState { it.copy(isLoading = false) }
            handleError(e, ::getFilters, shouldGoBack = true)
            handleError(e)
        }
    }

    //endregion
}
