/*
 * Supplies the sorting options and applies the chosen one. On creation it shows the payload's
 * items, or, when they are null, fetches them with refreshCatalog, sends them in a SaveSorting
 * event for payload.screen, and then shows them. Choosing an item sends ApplySorting for the same
 * screen and emits Close. On an error, loading is turned off and ShowAlert offers getSorting as
 * the retry.
 */
package sorting

import app.catalog.CatalogRefresher
import app.di3.SendAppEventUseCase
import app.ui.base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.SortingItem
import gb.cydatra.model.ErrorHandler
import gb.cydatra.ui.screen.catalog.productslist.sorting.SortingPayload
import kotlinx.coroutines.launch

class SortingViewModel @AssistedInject constructor(
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val getSortingUseCase: CatalogRefresher,
    @Assisted private val payload: SortingPayload
) : BaseViewModel<SortingUiState, SortingUiEvent, SortingEvent>() {

    override fun createInitialState() = SortingUiState()

    init {
        // A non-null but empty list is shown as it is, without a fetch.
        payload.sortingItems
            ?.let { sortingItems -> updateUiState { copy(sortingItems = sortingItems) } }
            ?: getSorting()
    }

    private fun applySorting(item: SortingItem) {
        sendAppEventUseCase.sendAppEvent(AppEvent.ApplySorting(item, payload.screen))
        emitUiEvent(SortingUiEvent.Close)
    }

    override fun handleError(ex: Throwable) {
        updateUiState { copy(isLoading = false) }
        // The retry runs the whole fetch again, and shouldGoBack is true.
        emitUiEvent(SortingUiEvent.ShowAlert(ex, ::getSorting, true))
        ErrorHandler.processErrorSilent(ex)
    }

    override fun onUiAction(uiAction: SortingEvent) {

        when (uiAction) {
            is SortingEvent.OnSortingItemClick -> applySorting(uiAction.sortingItem)
        }
    }

    private fun getSorting() =
        safeScope.launch {

            updateUiState { copy(isLoading = true) }

            val sorting = getSortingUseCase.refreshCatalog()
            sendAppEventUseCase.sendAppEvent(AppEvent.SaveSorting(sorting, payload.screen))
            updateUiState { copy(isLoading = false, sortingItems = sorting) }
        }
}
