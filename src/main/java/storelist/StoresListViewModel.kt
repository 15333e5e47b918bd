/*
 * Keeps the payload's full store list and shows the stores whose names match a debounced, trimmed
 * search query. The state starts with every payload store. Selecting a store emits NavigateBack
 * and publishes the choice as an app event.
 */
package storelist

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.Store
import gb.cydatra.model.ErrorHandler
import gb.cydatra.ui.screen.delivery.map.stores.list.StoresListPayload
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.di3.SendAppEventUseCase

@OptIn(FlowPreview::class)
class StoresListViewModel @AssistedInject constructor(
    private val sendAppEventUseCase: SendAppEventUseCase,
    @Assisted private val payload: StoresListPayload
) : BaseViewModel<StoresListUiState, StoresListUiEvent, StoresListUiAction>() {

    companion object

    private val initialState = StoresListUiState(stores = payload.stores)

    private val searchQuery = MutableStateFlow("")
    /**
     * This is the last applied query, which lets filterStores skip a debounced value equal to it.
     */
    private var currentQuery = ""

    override fun createInitialState() = initialState

    init {
        observeQuery()
    }

    private fun selectStore(store: Store) {
        emitUiEvent(StoresListUiEvent.NavigateBack)
        sendAppEventUseCase.sendAppEvent(AppEvent.StoreListStoreSelected(store))
    }

    private fun filterStores(query: String) {
        // Example: the state flow's initial "" passes the debounce and is skipped here, because
        // currentQuery also starts as "", so the initial full list stays.
        if (currentQuery == query) return
        currentQuery = query
        // Filtering always starts from the original payload list, not the current state, so
        // deleting characters widens the results again. An empty query matches every store.
        val filteredList = payload.stores.filter { it.name.contains(query, ignoreCase = true) }
        updateUiState { it.copy(stores = filteredList) }
    }

    // Filters the stores once the typed query has settled for 500 ms.
    private fun observeQuery() {
        searchQuery
            .debounce(500)
            .onEach { query -> filterStores(query) }
            .launchIn(viewModelScope)
    }

    override fun handleError(ex: Throwable) {
        ErrorHandler.processErrorSilent(ex)
    }

    override fun onUiAction(action: StoresListUiAction) {
        when (action) {
            is StoresListUiAction.StoreSelected -> selectStore(action.store)
            is StoresListUiAction.QueryChanged -> {
                searchQuery.update { action.query.trim() }
            }
        }
    }
}
