package sorting

import dagger.assisted.AssistedFactory
import gb.cydatra.ui.screen.catalog.productslist.sorting.SortingPayload

/**
 * Builds the sorting screen's view model for the payload the screen was opened with.
 */
@AssistedFactory
interface SortingViewModelFactory {
    fun create(payload: SortingPayload): SortingViewModel
}
