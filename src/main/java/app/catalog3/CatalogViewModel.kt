/*
 * Drives the catalog screen by loading settings, delivery types, catalog groups, promo products,
 * stories and the cart widget, and folding each result into an immutable UI state through
 * updateUiState. The current delivery type is always read from the delivery settings interactor.
 * User actions come in through onUiAction and app-wide events through a flow subscribed in init.
 * Both mostly end in state copies, one-shot effects sent with emitUiEvent, or analytics reports.
 * reload is the hub: it fetches settings, then starts the separate loaders, several of which
 * cancel their previous job so only the newest run writes state. Changing the delivery type
 * triggers a forced reload.
 */
package app.catalog3

import androidx.lifecycle.viewModelScope
import delivery.DeliverySettingsInteractor
import app.cart.SetCartDeliveryTypeAndNotifyUseCase
import app.cart.UpdateCartProductsUseCase
import app.catalog.CatalogDeliveryLoader
import app.catalog3.CatalogUiAction.*
import app.catalog3.UiEffect.*
import app.di3.FavoriteToggler
import app.di3.GetAppEventsFlowUseCase
import app.factory.GetItemsUseCase
import app.provider.StoriesUseCase
import app.delivery4.GetSettingsUseCase
import app.ui.base.BaseViewModel
import app.ui.base.UiAction
import di.provider.GetDeliverySettingsUseCase
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.CategoryGroup
import gb.cydatra.domain.model.FavoriteState
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.SelectStoreSource
import gb.cydatra.domain.model.Settings
import gb.cydatra.domain.model.Store
import gb.cydatra.domain.model.stories.Story
import gb.cydatra.model.CatalogInteractor
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.api.response.DeliverySettingsInfo
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.params.ProductListIds
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.ProductParamValue
import app.cydatra.utils.AnalyticsReporter.reportEvent
import app.cydatra.utils.AnalyticsReporter.reportEventWithParams
import app.cydatra.utils.AnalyticsReporter.reportEventWithValue
import app.filter.ui.FilterSection
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * All collaborators come in through the internal constructor. The view model keeps no data of its
 * own beyond the UI state, the loader jobs and the saved filter list.
 */
class CatalogViewModel internal constructor(
    private val catalogInteractor: CatalogInteractor,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val getStoriesUseCase: StoriesUseCase,
    private val setFavoriteUseCase: FavoriteToggler,
    private val getDeliverySettingsUseCase: GetDeliverySettingsUseCase,
    private val getCatalogGroupsUseCase: CatalogDeliveryLoader,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val getItemsUseCase: GetItemsUseCase,
    private val setCartUseCase: UpdateCartProductsUseCase,
    private val getCartWidgetUseCase: SetCartDeliveryTypeAndNotifyUseCase
) : BaseViewModel<CatalogUiState, UiEffect, CatalogUiAction>() {

    /**
     * Jobs of the loaders that replace earlier runs. loadStories uses storesJob, and the other
     * three belong to the products, cart widget and delivery settings loaders. Each loader cancels
     * its stored job before launching, so a slow older request cannot overwrite newer state.
     */
    private var storesJob: Job? = null
    private var productsJob: Job? = null
    private var cartWidgetJob: Job? = null
    private var deliveryJob: Job? = null

    /**
     * Captures the interactor's delivery type at construction. Later changes reach the state
     * through changeDeliveryType and the loaders, not through this value.
     */
    private val initialState = CatalogUiState(
        deliveryType = currentDeliveryType()
    )

    /**
     * Filter list last received from an ApplyFilters or SaveFilters event for the catalog section.
     * It starts empty and is handed to the filter screen by openItemsList.
     */
    private var itemsSnapshot = listOf<FilterItem>()

    override fun createInitialState(): CatalogUiState = initialState

    /**
     * Every loader's failure branch ends here, so errors are processed silently rather than shown.
     * addToCart is the exception: it emits ProcessError instead.
     */
    override fun handleError(ex: Throwable) {
        ErrorHandler.processErrorSilent(ex)
    }

    /**
     * The event subscription starts before the first load, so events raised while reload runs are
     * not missed. The first load passes forceRefresh false.
     */
    init {
        subscribeAppEvents()
        reload(false)
    }

    override fun onUiAction(uiAction: CatalogUiAction) {
        when (uiAction) {
            // The handlers go by what the code does. OnCloseClick opens the filter screen,
            // OnSearchClick rebuilds the delivery list from freshly requested settings,
            // OnBackPressed opens search, OnRefresh picks an address or checkout screen, and
            // CartClick navigates to the cart.
            OnCloseClick -> openItemsList()
            is OnSetDeliveryTypeClick -> onDeliveryTypeSelected(uiAction.deliveryType)
            OnFilterClick -> reload(true)
            is OnFavoriteClick -> setFavorite(uiAction.article, uiAction.isChecked)
            OnSearchClick -> loadDeliveryTypeList(null)
            OnBackPressed -> openSearch()
            is OnProductClick -> openProduct(uiAction.article)
            is ChangeProductCartCount -> addToCart(
                uiAction.article,
                uiAction.currentCount,
                uiAction.newCount
            )
            is OnStoryClick -> onStoryOpened(uiAction.story)
            is OnGroupClick -> openCategoryGroup(uiAction.group)
            OnRefresh -> checkDeliveryAddress()
            CartClick -> navigateBack()
            // These two actions are accepted but do nothing, because the first load already starts
            // in init.
            OnStartInitialize, OnScreenResumed -> Unit
        }
    }

    /**
     * Launched in viewModelScope, so the subscription ends when the view model is cleared. Events
     * are handled one at a time in onEach.
     */
    private fun subscribeAppEvents() {
        getAppEventsFlowUseCase.appEvents()
            .onEach { handleEvent(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Filter events count only when they target FilterSection.CATALOG. Any event type not listed
     * falls into else and is ignored.
     */
    private fun handleEvent(event: AppEvent) {
        when (event) {
            is AppEvent.FavoriteChange -> emitFavoriteState(event.favoriteState)
            is AppEvent.StoreChanged -> onStoreSelected(event.store, event.source)
            is AppEvent.ApplyFilters -> if (event.screen == FilterSection.CATALOG) showAllProducts(event.filters)
            is AppEvent.SaveFilters -> if (event.screen == FilterSection.CATALOG) saveItems(event.filters)
            is AppEvent.ClearCart -> clearCartCounts()
            AppEvent.ApplyDeliverySettings -> reload(true)
            is AppEvent.SearchClose -> updateUiState { it.copy(searchIsOpened = false) }
            AppEvent.StoryClose -> loadStories(false)
            is AppEvent.CartProductsChange -> applyCartItems(event.cartItems)
            // Reruns whichever retry lambda the last failed load stored. Nothing happens if no
            // placeholder is set.
            AppEvent.InternetConnectionRestored -> uiStateFlow.value.noInternetPlaceholder?.invoke()
            else -> Unit
        }
    }

    /**
     * The tutorial needs all of these at once: the interactor's first-tutorial flag, a store or
     * ultra delivery type, and both discounter and ultra catalogs available. After navigating,
     * setFirstTutorialOpen is called on the interactor.
     */
    private fun showTutorialIfNeeded(settings: Settings) {
        val ultra = catalogInteractor.isFirstTutorialOpen() &&
                (currentDeliveryType().isStore || currentDeliveryType().isUltra) &&
                settings.availableDiscounterCatalog && settings.availableUltraCatalog
        if (ultra) {
            emitUiEvent(NavigateToSearch)
            catalogInteractor.setFirstTutorialOpen()
        }
    }

    /**
     * Stores the filters as the snapshot so reopening the filter screen shows them. It then opens
     * the full product list with empty ids.
     */
    private fun showAllProducts(filters: List<FilterItem>) {
        itemsSnapshot = filters
        emitUiEvent(
            NavigateToProducts(
                ProductListIds.empty(),
                GroupType.ALL,
                filters
            )
        )
    }

    /**
     * Only promos whose article appears in cartItems get a new count, and the others keep theirs.
     * For example, promos A(2), B(1) with cartItems [A:5] become A(5), B(1). The widget is
     * reloaded afterwards to match the cart.
     */
    private fun applyCartItems(cartItems: List<CartItem>) {
        updateUiState { state ->
            state.copy(
                promos = state.promos.map { product ->
                    cartItems.firstOrNull { it.article == product.article }
                        ?.let { product.copy(countInCart = it.count) }
                        ?: product
                }
            )
        }
        loadCartWidget()
    }

    /**
     * Sets every promo count to 0 instead of removing items, then refreshes the widget.
     */
    private fun clearCartCounts() {
        updateUiState { state ->
            state.copy(promos = state.promos.map { it.copy(countInCart = 0f) })
        }
        loadCartWidget()
    }

    /**
     * Both favorites group types lead to NavigateToHome. Other groups open their subgroups if they
     * have any. Otherwise they open a product list that uses the group code for both ids.
     */
    private fun openCategoryGroup(group: CategoryGroup) {
        val effect = when (group.groupType) {
            GroupType.CATALOG_FAVORITES -> NavigateToHome
            GroupType.FAVORITES -> NavigateToHome
            else -> {
                if (group.hasSubgroups) {
                    NavigateToSubGroups(group)
                } else {
                    NavigateToProducts(
                        ProductListIds(group.code, group.code),
                        group.groupType,
                        emptyList()
                    )
                }
            }
        }
        emitUiEvent(effect)
    }

    private fun openProduct(article: String) {
        emitUiEvent(OpenGoodsInfo(article))
        reportEventWithValue(AnalyticsEvent.PRODUCT_CARD, ProductParamValue.CATALOG)
    }

    private fun checkDeliveryAddress() {
        val deliverySettings = deliverySettingsInteractor.settings
        // With DELIVERY and no saved address id, the user is sent to set an address. With an id,
        // the saved-address screen opens. Every other type goes to checkout. isNullOrEmpty also
        // covers a null settings object.
        val effect: UiEffect = when (currentDeliveryType()) {
            DeliveryType.DELIVERY -> {
                if (deliverySettings?.delivery?.id.isNullOrEmpty()) {
                    NavigateToSetDeliveryAddress
                } else {
                    // The id is known to be non-empty here; orEmpty only turns the nullable chain
                    // into a String.
                    NavigateToUserAddresses(deliverySettings?.delivery?.id.orEmpty())
                }
            }
            else -> NavigateToCheckout
        }
        emitUiEvent(effect)
    }

    /**
     * Analytics is reported even when the type is unchanged, because changeDeliveryType's early
     * return only skips the switch and reload.
     */
    private fun onDeliveryTypeSelected(deliveryType: DeliveryType) {
        changeDeliveryType(deliveryType)
        if (deliveryType.isDelivery) reportEvent(AnalyticsEvent.SELECT_DARKSTORE)
        if (deliveryType.isStore || deliveryType.isUltra) reportEvent(AnalyticsEvent.SELECT_DISCOUNTER)
    }

    private fun onStoreSelected(store: Store, source: SelectStoreSource) {
        // The cart button is updated from the store at once. The reload that follows overwrites it
        // with settings.isCatalogAvailable once settings arrive.
        updateUiState { state -> state.copy(cartBtnIsVisible = store.isCatalogAvailable) }
        reload(true)
        reportEventWithParams(AnalyticsEvent.STORE_SELECTED, source.paramValue, store.name)
    }

    private fun onStoryOpened(story: Story) {
        reportEvent(AnalyticsEvent.STORIES_ON_CATALOG)
        emitUiEvent(NavigateToStory(story.storyId, currentDeliveryType()))
    }

    /**
     * On failure widgetInfo is cleared, so the widget never shows data for a delivery type that is
     * no longer current.
     */
    private fun loadCartWidget() {
        cartWidgetJob?.cancel()
        cartWidgetJob = safeScope.launch {
            runCatching { getCartWidgetUseCase.setDeliveryTypeAndNotify(currentDeliveryType()) }
                .onSuccess { item ->
                    updateUiState { state -> state.copy(widgetInfo = item) }
                }
                .onFailure {
                    updateUiState { state -> state.copy(widgetInfo = null) }
                    ErrorHandler.processErrorSilent(it)
                }
        }
    }

    /**
     * Only the settings section matching the current type is applied. UNAVAILABLE marks delivery
     * as unavailable, and any other type leaves the earlier time and description fields as they
     * were. A failure also sets isDeliveryAvailable to false.
     */
    private fun loadDeliveryTypes() {
        deliveryJob?.cancel()
        deliveryJob = safeScope.launch {
            runCatching {
                updateUiState { state -> state.copy(isDeliverySettingsLoading = true) }
                val deliverySettings = getDeliverySettingsUseCase.invoke()
                // Stays true unless the current delivery type is unavailable
                var isDeliveryAvailable = true
                when (currentDeliveryType()) {
                    DeliveryType.DELIVERY -> emitDeliverySettingsInfo(deliverySettings.delivery)
                    DeliveryType.STORE -> emitDeliverySettingsInfo(deliverySettings.store)
                    DeliveryType.ULTRA -> emitDeliverySettingsInfo(deliverySettings.ultra)
                    DeliveryType.UNAVAILABLE -> isDeliveryAvailable = false
                    else -> Unit
                }
                updateUiState { state ->
                    state.copy(
                        isDeliverySettingsLoading = false,
                        isDeliveryAvailable = isDeliveryAvailable,
                        deliveryType = currentDeliveryType(),
                        showFavoriteIcon = currentDeliveryType().isDelivery
                    )
                }
            }.onFailure { ex ->
                updateUiState { state ->
                    state.copy(isDeliverySettingsLoading = false, isDeliveryAvailable = false)
                }
                handleError(ex)
            }
        }
    }

    /**
     * Returns the launched Job, which callers ignore. A null argument means settings are requested
     * with forceRefresh false. When both ultra and discounter catalogs exist, the interactor's
     * default type is used instead of picking one.
     */
    private fun loadDeliveryTypeList(runtimeSettings: Settings?) = safeScope.launch {
        runCatching {
            val settings = runtimeSettings ?: getSettingsUseCase(false)
            val list = mutableListOf<DeliveryType>()

            when {
                settings.availableUltraCatalog && settings.availableDiscounterCatalog ->
                    list += deliverySettingsInteractor.defaultDeliveryType
                settings.availableUltraCatalog -> list += DeliveryType.ULTRA
                settings.availableDiscounterCatalog -> list += DeliveryType.STORE
            }

            // This fallback guarantees the list is never empty, so list[0] below cannot fail. For
            // example, ultra-only settings with delivery give [ULTRA, DELIVERY], delivery alone
            // gives [DELIVERY], and no catalogs at all give [UNAVAILABLE].
            if (settings.availableDeliveryCatalog) list += DeliveryType.DELIVERY
            if (list.isEmpty()) list += DeliveryType.UNAVAILABLE

            val selectedType = uiStateFlow.value.deliveryType
            // Both branches look up a type in the new list, and the result is -1 when that type is
            // missing. For example, with list [ULTRA, DELIVERY] and type STORE, selection is -1
            // and the type switches to ULTRA.
            val selection = if (selectedType != currentDeliveryType()) {
                list.indexOf(selectedType)
            } else {
                list.indexOf(currentDeliveryType())
            }

            if (selection == -1) {
                // changeDeliveryType sets the interactor and forces a reload, which runs this
                // function again with the new type.
                changeDeliveryType(list[0])
            }

            updateUiState { state ->
                state.copy(
                    deliveries = Pair(list, selection),
                    deliveryType = currentDeliveryType(),
                    showFavoriteIcon = currentDeliveryType().isDelivery
                )
            }
        }.onFailure {
            // A failure leaves an empty list with index 0, so the selector shows no entries.
            updateUiState { state ->
                state.copy(
                    deliveries = Pair(emptyList(), 0)
                )
            }
            handleError(it)
        }
    }

    /**
     * The store id is sent only for non-delivery types. The title spinner can be skipped by
     * passing false, but every caller here uses the default.
     */
    private fun loadProducts(settings: Settings, showTitleProgress: Boolean = true) {
        productsJob?.cancel()
        productsJob = safeScope.launch {
            runCatching {
                // Failure resets titleIsLoading even when it was never set, which keeps the flag
                // from getting stuck.
                if (showTitleProgress) updateUiState { state -> state.copy(titleIsLoading = true) }
                val groups = getItemsUseCase(
                    isNotDelivery(),
                    if (isNotDelivery()) settings.storeId else null,
                    currentDeliveryType(),
                    groupType = GroupType.CATALOG_SALE
                )
                val products = groups.products
                updateUiState { state -> state.copy(titleIsLoading = false, promos = products) }
            }.onFailure {
                handleError(it)
                updateUiState { state -> state.copy(titleIsLoading = false, promos = listOf()) }
            }
        }
    }

    /**
     * The first element of the stories pair carries smileEnd. StoryClose reloads with false, and a
     * failure also stores false with an empty list.
     */
    private fun loadStories(smileEnd: Boolean = true) {
        storesJob?.cancel()
        storesJob = safeScope.launch {
            updateUiState { state -> state.copy(isStoriesLoading = true) }
            runCatching {
                val stories = getStoriesUseCase.loadStories(deliveryType = currentDeliveryType())
                updateUiState { state ->
                    state.copy(isStoriesLoading = false, stories = Pair(smileEnd, stories))
                }
            }.onFailure { ex ->
                handleError(ex)
                updateUiState { state ->
                    state.copy(isStoriesLoading = false, stories = Pair(false, emptyList()))
                }
            }
        }
    }

    /**
     * Placeholders are cleared before loading, so a successful retry removes them. Unlike
     * loadProducts, there is no stored job, so overlapping runs are not cancelled.
     */
    private fun loadCatalogGroups(settings: Settings) = safeScope.launch {
        runCatching {
            updateUiState { state ->
                state.copy(noInternetPlaceholder = null, errorPlaceholder = null, isGroupsLoading = true)
            }

            val groups = getCatalogGroupsUseCase.loadDeliveryCatalog(
                isDiscounter = isNotDelivery(),
                storeId = if (isNotDelivery()) settings.storeId else null,
                deliveryType = currentDeliveryType()
            )
            updateUiState { state ->
                state.copy(isGroupsLoading = false, groups = groups)
            }
        }.onFailure { ex ->
            updateUiState { state -> state.copy(isGroupsLoading = false) }
            // An IOException shows the no-internet placeholder, and any other error shows the
            // generic one. Both retry lambdas call reload with forceRefresh false.
            if (ex is IOException) {
                updateUiState { state -> state.copy(noInternetPlaceholder = { reload() }) }
            } else {
                updateUiState { state -> state.copy(errorPlaceholder = { reload() }) }
            }
            handleError(ex)
        }
    }

    /**
     * Settings come first because every loader needs them. The loaders each launch their own
     * coroutine, so they run concurrently, and reload does not wait for them before
     * showShowTutorialIfNeeded-style checks; showTutorialIfNeeded runs right after they start. The
     * title spinner shows only on forced refreshes.
     */
    private fun reload(forceRefresh: Boolean = false) {
        safeScope.launch {
            runCatching {
                updateUiState { state -> state.copy(titleIsLoading = forceRefresh) }
                val settings = getSettingsUseCase(forceRefresh)
                updateUiState { state ->
                    state.copy(
                        titleIsLoading = false,
                        storeTitle = settings.storeName,
                        cartBtnIsVisible = settings.isCatalogAvailable
                    )
                }
                loadDeliveryTypes()
                loadDeliveryTypeList(settings)
                loadCatalogGroups(settings)
                loadProducts(settings)
                loadStories()
                loadCartWidget()
                showTutorialIfNeeded(settings)
            }.onFailure { ex ->
                updateUiState { state -> state.copy(titleIsLoading = false) }
                if (ex is IOException) {
                    // The retry keeps this call's forceRefresh, and InternetConnectionRestored
                    // runs it when the network returns.
                    updateUiState { state -> state.copy(noInternetPlaceholder = { reload(forceRefresh) }) }
                } else {
                    updateUiState { state -> state.copy(errorPlaceholder = { reload(forceRefresh) }) }
                }
                handleError(ex)
            }
        }
    }

    /**
     * Sets searchIsOpened, which a later SearchClose event resets to false, and emits
     * NavigateBack.
     */
    private fun openSearch() {
        updateUiState { state -> state.copy(searchIsOpened = true) }
        emitUiEvent(NavigateBack)
        reportEvent(AnalyticsEvent.OPEN_SEARCH)
    }

    private fun notifyFavoriteChanged(add: Boolean) {
        reportEventWithValue(
            if (add) AnalyticsEvent.ADD_TO_FAVORITES else AnalyticsEvent.REMOVE_FROM_FAVORITES,
            ProductParamValue.CATALOG
        )
    }

    private fun changeDeliveryType(type: DeliveryType) {
        // Returning early for the same type avoids a redundant forced reload and repeated loader
        // cancellation.
        if (type == currentDeliveryType()) return
        deliverySettingsInteractor.setDeliveryType(type)
        val deliveries = uiStateFlow.value.deliveries.first
        // The index comes from the delivery list currently in state and is -1 if the type is not
        // in it. loadDeliveryTypeList later replaces the pair.
        val product = deliveries.indexOf(type)
        updateUiState { state ->
            state.copy(deliveries = Pair(deliveries, product), deliveryType = type)
        }
        reload(true)
    }

    private fun updateProductCount(article: String, amount: Float) {
        // Works on a copy, replacing the one matching promo. An unknown article leaves the state
        // untouched.
        val products = uiStateFlow.value.promos.toMutableList()
        products.indexOfFirst { it.article == article }
            .takeIf { it != -1 }
            ?.let {
                products[it] = products[it].copy(countInCart = amount)
                updateUiState { state -> state.copy(promos = products) }
            }
    }

    /**
     * deliveryTime pairs the button text with whether any time slots exist. A null additional info
     * becomes an empty alert message.
     */
    private fun emitDeliverySettingsInfo(deliverySettingsInfo: DeliverySettingsInfo) {
        updateUiState { state ->
            state.copy(
                deliveryTime = Pair(
                    deliverySettingsInfo.selectTimeButtonText,
                    deliverySettingsInfo.times.isNotEmpty()
                ),
                deliveryDescription = deliverySettingsInfo.timeDesc,
                deliveryAlertMessage = deliverySettingsInfo.additionalInfo.orEmpty()
            )
        }
    }

    /**
     * Matches promos by comparing article with the event's vendorCode and changes only isFavorite.
     */
    private fun emitFavoriteState(favoriteState: FavoriteState) {
        updateUiState { state ->
            val product = state.promos.map { item ->
                if (item.article == favoriteState.vendorCode) {
                    item.copy(isFavorite = favoriteState.isFavorite)
                } else {
                    item
                }
            }
            state.copy(promos = product)
        }
    }

    private fun saveItems(products: List<FilterItem>) {
        itemsSnapshot = products
    }

    /**
     * True for every type whose isDelivery is false. It decides both the discounter flag and
     * whether a store id is sent.
     */
    private fun isNotDelivery(): Boolean = currentDeliveryType().isDelivery.not()

    /**
     * Read fresh on every call, so loaders see a type change made while they run.
     * state.deliveryType is only a copy of this value.
     */
    private fun currentDeliveryType(): DeliveryType = deliverySettingsInteractor.deliveryType

    /**
     * The count is updated in the UI before the cart call. On failure it rolls back to oldCount
     * and emits ProcessError. The add-to-cart event fires only when the old count is 0: going from
     * 0 to 1 reports it, from 1 to 2 does not.
     */
    private fun addToCart(article: String, oldCount: Float, newCount: Float) {
        safeScope.launch {
            runCatching {
                updateProductCount(article, newCount)
                setCartUseCase.updateCartProducts(listOf(CartItem(article, newCount)))
                if (oldCount == 0f) {
                    reportEventWithValue(AnalyticsEvent.ADD_TO_CART, ProductParamValue.SPECIAL_OFFER_CAROUSEL)
                }
            }.onFailure { ex ->
                updateProductCount(article, oldCount)
                emitUiEvent(ProcessError(ex))
            }
        }
    }

    /**
     * Changes no state itself. Promos are updated only in emitFavoriteState, when a FavoriteChange
     * event arrives.
     */
    private fun setFavorite(article: String, isFavorite: Boolean) =
        safeScope.launch {
            setFavoriteUseCase.toggleFavorite(article, isFavorite)
            notifyFavoriteChanged(isFavorite)
        }

    private fun navigateBack() {
        // Reached from CartClick and emits the cart navigation, not a back step.
        emitUiEvent(NavigateToCart)
    }

    private fun openItemsList() {
        // Hands the filter screen the last saved filters, or an empty list before any filter
        // event.
        emitUiEvent(OpenCatalogFilter(itemsSnapshot))
    }
}
