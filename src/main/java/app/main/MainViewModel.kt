package app.main

import gb.cydatra.domain.model.Settings
import gb.cydatra.domain.model.Store
import gb.cydatra.model.api.response.dataContainer.InformationBlockContainer
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Main screen
 */
internal class MainViewModel : BaseViewModel<MainUiState, MainInteractionListener, MainAction>(), MainInteractionListener {

    private suspend fun fetchStore() = getTerritoriesUseCaseOf().fetch()

    private suspend fun fetchSettings() = getUltraTerritoriesUseCase().clearTerritories()

    /**
     * Each reducer copies the state and changes only the fields it names. All other fields keep
     * their current values.
     */
    class ApplyInfoBlock(private val infoBlock: InformationBlockContainer) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // A block whose showBlock is false is stored as null, so the UI only has to check for
            // null.
            return state.copy(infoBlock = if (!infoBlock.showBlock) null else infoBlock)
        }
    }

    object ClearInfoBlock : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(infoBlock = null)
        }
    }

    class SetPageCount(private val pageCount: Int) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(pageCount = pageCount)
        }
    }

    class SetItems(private val items: List<QuickRibbonItemContainer>) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(items = items)
        }
    }

    class SetCatalogAvailable(private val store: Store) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(catalogAvailable = store.isCatalogAvailable)
        }
    }

    object SetLoading : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(buttonsIsLoading = true)
        }
    }

    class SetFavorites(private val favorites: List<QuickRibbonItemContainer>) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // hasFavorites follows the list, so an empty result is treated like having no
            // favorites.
            return state.copy(buttonsIsLoading = false, favorites = favorites, hasFavorites = favorites.isNotEmpty())
        }
    }

    object ClearLoading : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // On failure, the old favorites list stays in state but hasFavorites is forced to
            // false, which hides it.
            return state.copy(buttonsIsLoading = false, hasFavorites = false)
        }
    }

    object SetRefreshing : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // Both placeholders are cleared when a refresh starts, so an old error screen does not
            // stay over the new load.
            return state.copy(isLoading = true, noInternetPlaceholder = null, errorPlaceholder = null, titleIsLoading = true)
        }
    }

    class ApplySettings(private val settings: Settings) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(storeTitle = settings.storeName, catalogAvailable = settings.isCatalogAvailable)
        }
    }

    /**
     * This ends both the screen and title loading states. isRefreshing comes from the caller
     * instead of being reset.
     */
    class ApplyQrCode(private val settings: Settings, private val refreshing: Boolean) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(
                isLoading = false,
                titleIsLoading = false,
                qrCode = settings.qrCode,
                isRefreshing = refreshing,
                shareBlock = settings.shareAppBlock,
                availableChatSupport = settings.availableChatSupport
            )
        }
    }

    class HandleError(private val viewModel: MainViewModel, private val error: Throwable) : (MainUiState) -> MainUiState {

        class RetryAction(private val viewModel: MainViewModel) : () -> Unit {
            override fun invoke() {
                viewModel.reloadSettings()
            }
        }

        class RetryAlternateAction(private val viewModel: MainViewModel) : () -> Unit {
            override fun invoke() {
                viewModel.reloadSettings()
            }
        }

        // Network failures show the no-internet placeholder, all others the generic error placeholder
        override fun invoke(state: MainUiState): MainUiState {
            val action = RetryAction(viewModel)
            // The takeIf pair sets exactly one placeholder for any error, and both retries call
            // reloadSettings. The share block is also cleared and chat support turned off so
            // neither shows on the error screen.
            return state.copy(
                isLoading = false,
                noInternetPlaceholder = action.takeIf { error is IOException },
                errorPlaceholder = RetryAlternateAction(viewModel).takeIf { error !is IOException },
                titleIsLoading = false,
                shareBlock = null,
                availableChatSupport = false
            )
        }
    }

    class PagesCollector(private val viewModel: MainViewModel) : FlowCollector<Long> {

        class SetPages(private val value: Long) : (MainUiState) -> MainUiState {
            override fun invoke(state: MainUiState): MainUiState {
                // Long to Int conversion keeps only the low 32 bits, so a count of 4294967301
                // (2^32 + 5) would be stored as 5.
                return state.copy(personalMessagesCount = value.toInt())
            }
        }

        /**
         * Every emitted count is posted as its own state update.
         */
        override suspend fun emit(value: Long) {
            viewModel.postState(SetPages(value))
        }
    }

    object SetSaving : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(isSaving = true)
        }
    }

    class SetItemsSaved(private val items: List<QuickRibbonItemContainer>) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // itemsSaved is true only when at least one item came back. An empty save counts as
            // not saved.
            return state.copy(isSaving = false, items = items, itemsSaved = items.isNotEmpty())
        }
    }

    object ClearSaving : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(isSaving = false, itemsSaved = false)
        }
    }

    /**
     * With showLoading false, the options are replaced without first showing the loading state.
     */
    private suspend fun loadDeliveryType(showLoading: Boolean){
        if (showLoading) {
            postState(SetDeliveryLoading)
        }

        try {
            val deliveryOptions = getStoriesUseCase().loadStories(DeliveryType.UNAVAILABLE)

            postState(SetDeliveryOptions(deliveryOptions))
        } catch (ex: Throwable) {
            // The delivery spinner is cleared before the error event is sent, so a failure never
            // leaves storiesIsLoading stuck at true.
            postState(ClearDeliveryLoading)
            sendEvent(MainAction.ProcessError(ex))
        }
    }

    object SetDeliveryLoading : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(storiesIsLoading = true)
        }
    }

    class SetDeliveryOptions(private val deliveryOptions: List<ProductContainer>) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(
                storiesIsLoading = false,
                deliveryOptions = deliveryOptions,
                hasDeliveryOptions = deliveryOptions.isNotEmpty()
            )
        }
    }

    object ClearDeliveryLoading : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // Previous delivery options are kept, but hasDeliveryOptions is set to false so they
            // are not shown.
            return state.copy(storiesIsLoading = false, hasDeliveryOptions = false)
        }
    }

    object SetHidden : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(isLoading = true)
        }
    }

    object SetVisible : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(isLoading = false)
        }
    }

    object ResetState : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(isLoading = false)
        }
    }

    object SetFullscreen : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(isLoading = true)
        }
    }

    object ClearFullscreen : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(isLoading = false)
        }
    }
}
