/*
 * Runs a store picker screen: on creation it loads the saved territory's name and its stores, then
 * listens to app-wide events to reload for another city or to close after a choice made on the
 * map. Persistent screen data, meaning loading flags, city name and store list, changes through
 * updateUiState, while one-off effects such as alerts and opening the map go out through
 * emitUiEvent. Picking a store saves it, rewrites every store's selected flag, asks the screen to
 * navigate back and broadcasts StoreChanged with this screen as the source. Failures reset the
 * loading flags, show an alert with a retry callback, and go to the silent error handler.
 */
package selectstore

import androidx.lifecycle.viewModelScope
import app.di3.GetAppEventsFlowUseCase
import app.di3.SendAppEventUseCase
import app.ui.base.BaseViewModel
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.SelectStoreSource
import gb.cydatra.domain.model.Store
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.api.response.SimpleTerritory
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.delivery4.GetSettingsUseCase
import di.provider.GetStoresUseCase
import di.provider.SetStoreUseCase
import app.territory.TerritorySelector

class SelectStoreViewModel(
    private val getStoresUseCase: GetStoresUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val setStoreUseCase: SetStoreUseCase,
    private val selectTerritoryUseCase: TerritorySelector,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val sendAppEventUseCase: SendAppEventUseCase,
) : BaseViewModel<SelectStoreUiState, SelectStoreUiEvent, SelectStoreAction>() {

    private val initialState = SelectStoreUiState()

    override fun createInitialState(): SelectStoreUiState {
        return initialState
    }

    /**
     * Holds the latest store-save coroutine so that a newer pick can cancel one still running.
     */
    private var selectJob: Job? = null

    init {
        observeAppEvents()
        update()
    }

    override fun handleError(ex: Throwable) {
        ErrorHandler.processErrorSilent(ex)
    }

    private fun observeAppEvents() {
        // Collection runs in viewModelScope and ends when the view model is cleared. StoreChanged
        // events sent by this class carry SELECT_STORE_SCREEN, so handleSelectSource ignores them
        // and only a MAP source closes the screen.
        getAppEventsFlowUseCase.appEvents().onEach { appEvent ->
            when (appEvent) {
                is AppEvent.CheckCity -> checkCity(appEvent.territory)
                is AppEvent.StoreChanged -> handleSelectSource(appEvent.source)
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    private fun handleSelectSource(source: SelectStoreSource) {
        when (source) {
            SelectStoreSource.MAP -> {
                updateUiState {
                    copy(needNavigateBack = true)
                }
            }

            else -> Unit
        }
    }

    override fun onUiAction(action: SelectStoreAction) {
        when (action) {
            is SelectStoreAction.OnSetStore -> selectStore(action.store)
            // Back does not close the screen directly: it logs a map-open analytics event and
            // opens the map with the stores currently in state.
            SelectStoreAction.OnBackClick -> confirmSelection()
        }
    }

    private fun confirmSelection() {
        AnalyticsReporter.reportEventWithValue(AnalyticsEvent.MAP_OPEN, ProductParamValue.MAP_SOURCE_SELECT_STORE)
        emitUiEvent(SelectStoreUiEvent.OpenMap(uiStateFlow.value.stores))
    }

    private fun selectStore(store: Store) {
        // Tapping the store that is already selected only closes the screen, with no save and no
        // broadcast.
        if (store.isSelected) {
            this@SelectStoreViewModel.updateUiState {
                copy(
                    needNavigateBack = true
                )
            }
            return
        }

        // A cancelled save throws CancellationException inside its try, so its catch clears that
        // store's selecting marker.
        selectJob?.cancel()
        selectJob = safeScope.launch {
            try {
                // isSelecting marks the store whose save is in flight; it is cleared on success or
                // failure.
                markStoreSelected(store, true)
                setStoreUseCase.setStore(store.storeId)
                // After a successful save exactly one store is selected, the matching one, and no
                // store stays marked selecting.
                this@SelectStoreViewModel.updateUiState {
                    copy(
                        stores = this.stores.map {
                            it.copy(
                                isSelected = it.storeId == store.storeId,
                                isSelecting = false
                            )
                        },
                        needNavigateBack = true
                    )
                }
                // Sent only after the state update, so listeners hear about the store once this
                // screen already shows it as selected.
                notifyStoreChanged(store)
            } catch (e: Throwable) {
                // On failure only the selecting marker is cleared; the earlier selection flags stay
                // as they were.
                markStoreSelected(store, false)
                handleError(e)
            }
        }
    }

    private fun notifyStoreChanged(store: Store) {
        sendAppEventUseCase.sendAppEvent(AppEvent.StoreChanged(store, SelectStoreSource.SELECT_STORE_SCREEN))
    }

    private fun checkCity(territory: SimpleTerritory) {
        safeScope.launch {
            try {
                updateUiState {
                    copy(
                        cityLoading = true,
                        storesLoading = true
                    )
                }
                // The territory is switched before anything else, so if this call fails the city
                // name and the store list stay as they were.
                selectTerritoryUseCase.selectTerritory(territory.code)
                updateUiState {
                    copy(
                        cityName = territory.name,
                        cityLoading = false,
                    )
                }
                val stores = getStoresUseCase.getStores(territory.code)
                updateUiState {
                    copy(
                        storesLoading = false,
                        stores = stores
                    )
                }
                // If a store in the new city comes back already flagged selected, it is broadcast
                // so other screens follow the city change. If none is flagged, nothing is sent.
                stores.firstOrNull { it.isSelected }
                    ?.let { notifyStoreChanged(it) }
            } catch (e: Throwable) {
                updateUiState {
                    copy(
                        cityLoading = false,
                        storesLoading = false
                    )
                }
                // Retry repeats the same territory check. shouldGoBack is false here, so the
                // screen stays open, unlike a failed first load.
                showError(e, retry = { checkCity(territory) }, shouldGoBack = false)
                handleError(e)
            }
        }
    }

    /**
     * For example, with stores 1, 2 and 3 and a store with id 2, only store 2 gets isSelecting set
     * to isActive. isSelected is left untouched.
     */
    private fun markStoreSelected(store: Store, isActive: Boolean) {
        this@SelectStoreViewModel.updateUiState {
            copy(
                stores = this.stores.map {
                    if (store.storeId == it.storeId) {
                        it.copy(isSelecting = isActive)
                    } else {
                        it
                    }
                }
            )
        }
    }

    private fun showError(e: Throwable, retry: () -> Unit, shouldGoBack: Boolean) {
        emitUiEvent(SelectStoreUiEvent.ShowAlert(e, retry, shouldGoBack))
    }

    private fun update(): Job = safeScope.launch {
        try {
            updateUiState {
                copy(
                    cityLoading = true,
                    storesLoading = true,
                )
            }
            // The territory name and code both come from the settings, and the name is shown
            // before the stores have loaded.
            val settings = getSettingsUseCase.execute(false)
            updateUiState {
                copy(
                    cityName = settings.territoryName,
                    cityLoading = false,
                )
            }
            val stores = getStoresUseCase.getStores(settings.territoryCode)
            updateUiState {
                copy(
                    storesLoading = false,
                    stores = stores
                )
            }
        } catch (e: Throwable) {
            updateUiState {
                copy(
                    cityLoading = false,
                    storesLoading = false,
                )
            }
            // Retry relaunches the whole load from settings. shouldGoBack is true because the
            // screen has no stores to show without it.
            showError(e, retry = ::update, shouldGoBack = true)
            handleError(e)
        }
    }
}
