/*
 * Drives a map of stores. On creation it starts listening for store picks from the store list,
 * then fills the state and frames the stores in a bounding box. The stores come from the payload,
 * or are loaded for the territory in settings. Marker clicks set currentItem, and the Dismiss
 * action commits that item through setStoreUseCase, broadcasts StoreChanged with MAP as its source
 * and navigates back. Both the load and the commit raise isLoading while they run, and on failure
 * they show an alert whose retry calls the same method again.
 */
package app.store.state

import androidx.lifecycle.viewModelScope
import app.di3.GetAppEventsFlowUseCase
import app.di3.SendAppEventUseCase
import app.delivery4.GetSettingsUseCase
import app.ui.base.BaseViewModel
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import di.provider.GetStoresUseCase
import di.provider.SetStoreUseCase
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.SelectStoreSource
import gb.cydatra.domain.model.Store
import gb.cydatra.model.ErrorHandler
import gb.cydatra.ui.screen.delivery.map.stores.StoresMapPayload
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class StoresMapViewModel(
    private val storesUseCase: GetStoresUseCase,
    private val setStoreUseCase: SetStoreUseCase,
    private val settingsUseCase: GetSettingsUseCase,
    private val appEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val payload: StoresMapPayload
) : BaseViewModel<StoresMapUiState, StoresEffect, StoreMapEvent>() {

    /**
     * Seeds the first state with the payload's stores; box keeps its default until update
     * finishes.
     */
    private val state = StoresMapUiState(stores = payload.stores)

    override fun createInitialState(): StoresMapUiState = state

    init {
        observeAppEvents()
        update()
    }

    override fun onUiAction(uiAction: StoreMapEvent) {
        when (uiAction) {
            is StoreMapEvent.OnMarkerClick -> selectStore(uiAction.store)
            // Dismiss commits the current selection, Retry clears it, and Refresh opens the list
            // screen with the stores currently held in state.
            StoreMapEvent.Dismiss -> handleSelectClick()
            StoreMapEvent.Retry -> clearSelection()
            StoreMapEvent.Refresh -> openSearch()
        }
    }

    private fun openSearch() {
        AnalyticsReporter.reportEvent(AnalyticsEvent.MAP_SEARCH_OPEN)
        emitUiEvent(StoresEffect.NavigateToStoresList(uiStateFlow.value.stores))
    }

    override fun handleError(ex: Throwable) {
        ErrorHandler.processErrorSilent(ex)
    }

    private fun selectStore(store: Store) = updateUiState { it.copy(currentItem = store) }
    private fun clearSelection() = updateUiState { it.copy(currentItem = null) }

    /**
     * Returns null and launches nothing when no store is selected. The alert's retry is this same
     * method, so it reads currentItem again at that moment rather than reusing the captured store.
     */
    private fun handleSelectClick(): Job? = uiStateFlow.value.currentItem?.let { store ->
        safeScope.launch {
            runCatching {
                updateUiState { it.copy(isLoading = true) }
                setStoreUseCase.setStore(store.storeId)
                updateUiState { it.copy(isLoading = false) }
                // The app-wide event is sent only after setStore has returned without throwing,
                // and navigating back comes after it.
                sendAppEventUseCase.sendAppEvent(
                    AppEvent.StoreChanged(
                        store = store,
                        source = SelectStoreSource.MAP
                    )
                )
                emitUiEvent(StoresEffect.Back)
            }.onFailure { throwable ->
                updateUiState { it.copy(isLoading = false) }
                emitUiEvent(
                    StoresEffect.ShowAlert(throwable, ::handleSelectClick, true)
                )
                handleError(throwable)
            }
        }
    }

    /**
     * Store picks made on the list screen arrive as app events and become the map's current
     * selection; the collection runs in viewModelScope.
     */
    private fun observeAppEvents() = appEventsFlowUseCase.appEvents()
        .filterIsInstance<AppEvent.StoreListStoreSelected>()
        .onEach { selectStore(it.store) }
        .launchIn(viewModelScope)

    private fun update(): Job = safeScope.launch {
        runCatching {
            // Stores passed in the payload are shown as is; otherwise they are loaded
            var stores = payload.stores
            if (stores.isEmpty()) {
                updateUiState { it.copy(isLoading = true) }
                // With showAll the settings are skipped and territory is passed as null; otherwise
                // the territory code comes from settings read without a local sync.
                val settings = when (payload.showAll) {
                    true -> null
                    false -> settingsUseCase.execute(needLocalSync = false)
                }
                stores = storesUseCase.execute(
                    territory = settings?.territoryCode,
                    availabilityTypes = payload.catalogAvailabilityTypes
                )
            }
            // The box is built from whichever list was chosen, so passed-in stores are framed the
            // same way as loaded ones.
            val box = computeBoundingBox(stores)
            updateUiState { it.copy(isLoading = false, stores = stores, box = box) }
        }.onFailure { throwable ->
            updateUiState { it.copy(isLoading = false) }
            emitUiEvent(
                StoresEffect.ShowAlert(throwable, ::update, true)
            )
            handleError(throwable)
        }
    }

    /**
     * Starts from inverted world limits so that the first store sets every bound. With an empty
     * list nothing updates, and the corners come out as (90, 179.95) and (-90, -179.95).
     */
    private fun computeBoundingBox(list: List<Store>): BoundingBox {
        var minLat = 90.0
        var maxLat = -90.0
        var minLon = 180.0
        var maxLon = -180.0

        for (store in list) {
            if (store.lat < minLat) minLat = store.lat
            if (store.lat > maxLat) maxLat = store.lat
            if (store.lon < minLon) minLon = store.lon
            if (store.lon > maxLon) maxLon = store.lon
        }

        // Only longitude is padded, by 0.05 degrees on each side. Stores at lat 55.7 and 55.8 and
        // lon 37.5 and 37.6 give corners (55.7, 37.45) and (55.8, 37.65).
        val eps = 0.05
        return BoundingBox(
            Point(minLat, minLon - eps),
            Point(maxLat, maxLon + eps)
        )
    }

    /**
     * Builds the view model for the payload the map screen was opened with.
     */
    fun interface AssistedFactory {
        fun create(payload: StoresMapPayload): StoresMapViewModel
    }
}
