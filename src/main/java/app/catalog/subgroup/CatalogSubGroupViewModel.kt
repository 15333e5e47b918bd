/*
 * Drives a catalog screen that drills down through category groups. On creation it loads the
 * groups under the current parent group, fetches the cart widget for the current delivery type,
 * reports a screen-open analytics event and starts listening to app events. A clicked group either
 * becomes the new parent and its children are loaded, or a navigation event to its goods is
 * emitted. Loading writes isLoading, groups and retry placeholders into the shared UI state, and
 * the parent group read when a load starts decides which groups are requested.
 */
package app.catalog.subgroup

import delivery.DeliverySettingsInteractor
import app.cart.SetCartDeliveryTypeAndNotifyUseCase
import app.catalog.CatalogDeliveryLoader
import app.di3.GetAppEventsFlowUseCase
import app.delivery4.GetSettingsUseCase
import app.ui.base.BaseViewModel
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.params.ProductListIds
import gb.cydatra.ui.screen.catalog.subgroup.CatalogSubGroupPayload
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.concurrent.CancellationException

class CatalogSubGroupViewModel internal constructor(
    private val getSettingsUseCase: GetSettingsUseCase,
    private val getCatalogGroupsUseCase: CatalogDeliveryLoader,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val getCartWidgetUseCase: SetCartDeliveryTypeAndNotifyUseCase,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val payload: CatalogSubGroupPayload
) : BaseViewModel<CatalogSubGroupUiState, CatalogSubGroupEvent, CatalogSubGroupIntent>() {

    private val defaultState = CatalogSubGroupUiState(
        parentGroup = payload.initialParentGroup
    )

    override fun createInitialState(): CatalogSubGroupUiState = defaultState

    init {
        reload()
        observeAppEvents()
    }

    private fun reload() {
        loadCategoryGroups()
        loadCartWidget()
        trackOpenCatalogSubgroup()
    }

    /**
     * The screen-open report passes the default empty name, while a leaf click passes the group's
     * name. The delivery value comes from the first matching flag, checked in the order store,
     * ultra, delivery.
     */
    private fun trackOpenCatalogSubgroup(categoryName: String = "") {
        AnalyticsReporter.reportEventWithParams(
            AnalyticsEvent.OPEN_CATALOG_SUBGROUP,
            (if (deliveryType.isStore) {
                ProductParamValue.PICKUP
            } else if (deliveryType.isUltra) {
                ProductParamValue.DELIVERY_DISCOUNTER
            } else if (deliveryType.isDelivery) {
                ProductParamValue.DELIVERY_DARKSTORE
            } else {
                ProductParamValue.DELIVERY_UNKNOWN
            }).paramValue, uiStateFlow.value.parentGroup.name ?: "", categoryName
        )
    }

    private fun observeAppEvents() {
        getAppEventsFlowUseCase.appEvents().onEach {
            when (it) {
                // Only SearchClose has an effect. It asks the screen to reload through a UI event
                // instead of calling reload directly.
                AppEvent.InternetConnectionRestored -> {}
                AppEvent.SearchClose -> emitUiEvent(CatalogSubGroupEvent.ReloadRequested)
                else -> {}
            }
        }.launchIn(safeScope)
    }

    private fun onCategoryClicked(group: CategoryGroup) {
        // The parent group is replaced in state before loading, so loadCategoryGroups reads the
        // new group's code as its parent.
        if (group.hasSubgroups) {
            updateUiState { old -> old.copy(parentGroup = group) }
            loadCategoryGroups()
        } else {
            trackOpenCatalogSubgroup(group.name ?: "")
            emitUiEvent(CatalogSubGroupEvent.NavigateToGoods(ProductListIds(group.parentCode, group.code), group.groupType))
        }
    }

    override fun handleError(ex: Throwable) {
        ErrorHandler.processErrorSilent(ex)
    }

    override fun onUiAction(uiAction: CatalogSubGroupIntent) {
        when (uiAction) {
            // Reruns the group load, the cart widget load and the screen-open analytics report.
            CatalogSubGroupIntent.OnErrorPlaceholderClick -> reload()
            is CatalogSubGroupIntent.OnGroupClick -> onCategoryClicked(uiAction.group)
        }
    }

    /**
     * True for store, ultra or any other type whose isDelivery flag is false.
     */
    private fun isNotDelivery(): Boolean = !deliveryType.isDelivery

    private fun loadCartWidget(): Job =
        safeScope.launch {
            val widgetInfo = getCartWidgetUseCase.setDeliveryTypeAndNotify(deliveryType)
            updateUiState { old -> old.copy(widgetInfo = widgetInfo) }
        }

    private fun loadCategoryGroups(): Job =
        safeScope.launch {
            try {
                // Both placeholders are cleared first, so a retry removes the placeholder left by
                // the previous failure.
                updateUiState { old -> old.copy(isLoading = true, noInternetPlaceholder = null, errorPlaceholder = null) }
                val parent = uiStateFlow.value.parentGroup
                val settings = getSettingsUseCase(false)
                // Non-delivery types send the store id from settings, while delivery sends null.
                // The parent group's code is passed as address.
                val groups = getCatalogGroupsUseCase.loadDeliveryCatalog(
                    isDiscounter = isNotDelivery(),
                    storeId = if (isNotDelivery()) settings.storeId else null,
                    deliveryType = deliveryType,
                    address = parent.code
                )
                updateUiState { old -> old.copy(isLoading = false, groups = groups) }
            } catch (ex: Throwable) {
                updateUiState { old -> old.copy(isLoading = false) }
                // The retry placeholder reruns the whole reload, not only this group load.
                val retry = { reload() }
                // Network failures and other errors get separate retry placeholders
                if (ex is IOException) {
                    updateUiState { old -> old.copy(noInternetPlaceholder = retry) }
                } else if (ex !is CancellationException) {
                    updateUiState { old -> old.copy(errorPlaceholder = retry) }
                }
                handleError(ex)
            }
        }

    /**
     * Read from the interactor on every access with no caching, so two reads within one load could
     * see different values.
     */
    private val deliveryType: DeliveryType
        get() = deliverySettingsInteractor.deliveryType
}
