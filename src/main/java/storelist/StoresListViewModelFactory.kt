package storelist

import dagger.assisted.AssistedFactory
import gb.cydatra.ui.screen.delivery.map.stores.list.StoresListPayload

/**
 * Builds the stores list's view model for the stores the list was opened with.
 */
@AssistedFactory
fun interface StoresListViewModelFactory {
    fun create(payload: StoresListPayload): StoresListViewModel
}
