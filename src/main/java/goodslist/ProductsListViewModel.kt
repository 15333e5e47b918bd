/*
 * Drives a product list screen: it loads products page by page, or a promotion's goods when the
 * payload carries a promotion code, and keeps them in the UI state together with the sorting,
 * filter count, cart widget and delivery header. Paging relies on the shared fields page,
 * pageCount and sortingChanged. showLoadingMore marks a load in progress, and appendProducts
 * merges the result and clears the scroll request. App events arriving through a flow re-run
 * loading when sorting or filters change for this screen, and patch cart counts and favorites in
 * place. The event subscription starts in init before the first load is launched.
 */
package goodslist

import androidx.lifecycle.viewModelScope
import delivery.DeliverySettingsInteractor
import app.cart.SetCartDeliveryTypeAndNotifyUseCase
import app.cart.UpdateCartProductsUseCase
import app.catalog.CatalogRefresher
import app.catalog.GoodsListTypeReader
import app.catalog.GoodsListTypeWriter
import app.di3.FavoriteToggler
import app.di3.GetAppEventsFlowUseCase
import app.di3.GetPromotionGoodsUseCase
import app.factory.GetItemsUseCase
import app.factory.GetSavedSortingUseCase
import app.factory.SaveSortingUseCase
import app.filter.ui.FilterSection
import app.delivery4.GetDeliveryAvailabilityUseCase
import app.delivery4.GetSettingsUseCase
import app.ui.base.BaseViewModel
import app.ui.base.UiAction
import di.provider.GetDeliverySettingsUseCase
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.FavoriteState
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.domain.model.GroupType.Companion.isMainGroup
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.SortingItem
import gb.cydatra.domain.model.getSelectedFilters
import gb.cydatra.domain.model.getSelectedFiltersCount
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.screen.catalog.productslist.ProductsListPayload
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sorting.SortingScreen

internal class ProductsListViewModel(
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val getItemsUseCase: GetItemsUseCase,
    private val getPromotionGoodsUseCase: GetPromotionGoodsUseCase,
    private val setCartUseCase: UpdateCartProductsUseCase,
    private val setFavoriteUseCase: FavoriteToggler,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val getSortingUseCase: CatalogRefresher,
    private val getDeliverySettingsUseCase: GetDeliverySettingsUseCase,
    private val getDeliveryAvailabilityUseCase: GetDeliveryAvailabilityUseCase,
    private val getCartWidgetUseCase: SetCartDeliveryTypeAndNotifyUseCase,
    private val setProductsListTypeUseCase: GoodsListTypeWriter,
    private val getProductsListTypeUseCase: GoodsListTypeReader,
    private val saveSortingUseCase: SaveSortingUseCase,
    private val getSavedSortingUseCase: GetSavedSortingUseCase,
    private val payload: ProductsListPayload
) : BaseViewModel<ProductsListUiState, ProductListAction, ProductListEvent>() {
    /**
     * Built once at construction with the list/grid choice read from storage, and handed out by
     * createInitialState.
     */
    private val state = ProductsListUiState(
        isGrid = getProductsListTypeUseCase.readGoodsListType()
    )
    /**
     * Page numbers start at 1 and track the last page requested. loadNextPage stops once page
     * reaches pageCount. With pageCount 3 it loads pages 2 and 3 and then does nothing.
     */
    private var page: Int = FIRST_PAGE
    /**
     * Holds the page total from the latest loadProducts result. Sorting and filter changes reset
     * it to 1 until the reload reports a new total.
     */
    private var pageCount: Int = FIRST_PAGE
    /**
     * Replaced by ApplyFilters, which reloads, or by SaveFilters, which only stores the list. Only
     * the selected entries are sent with each request.
     */
    private var filters = payload.filters ?: listOf()
    /**
     * Set when sorting or filters change so the next loading and result states ask the list to
     * scroll to the top. appendProducts sets it back to false.
     */
    private var sortingChanged = false
    private var productCardOpened = false

    init {
        observeAppEvents()
        loadInitialData()
    }

    override fun createInitialState(): ProductsListUiState = state

    //TODO обработать ошибку и зафиксировать аналитикой
    override fun handleError(ex: Throwable) {
        ErrorHandler.processErrorSilent(ex)
    }

    /**
     * Turns off loading and shows an alert whose retry re-runs the whole initial load. The third
     * argument is true only when the failed request was for page 1.
     */
    private fun onLoadFailed(ex: Throwable) {
        updateUiState { it.copy(isLoading = false) }
        emitUiEvent(ProductListAction.ShowAlert(ex, {loadInitialData()}, page == FIRST_PAGE))
        handleError(ex)
    }

    /**
     * A null entry at the end of the list stands for an inline loader, added only when appending
     * to a non-empty list past page 1. In every other case a full-screen loader is shown instead.
     * Example: on page 2 with 20 products the list becomes 21 entries ending in null, and
     * isLoadingFullScreen is false.
     */
    private fun showLoadingMore() {
        val products = uiStateFlow.value.products.toMutableList()
        val needLoaderPlaceholder = products.isNotEmpty() && page > FIRST_PAGE
        if (needLoaderPlaceholder) {
            products.add(null)
        }
        updateUiState {
            it.copy(
                isLoading = true,
                isLoadingFullScreen = !needLoaderPlaceholder,
                products = products,
                scrollToTop = sortingChanged
            )
        }
    }

    /**
     * Changes only the first product whose article matches. Nothing happens if no product matches
     * or the matching slot is a loader placeholder.
     */
    private fun updateProductQuantity(article: String, quantity: Float) {
        val products = uiStateFlow.value.products.toMutableList()
        val index = products.indexOfFirst { it?.article == article }
        if (index != -1) {
            products[index]?.let { product ->
                products[index] = product.copy(countInCart = quantity)
                updateUiState { it.copy(products = products) }
            }
        }
    }

    /**
     * A message is emitted only when settings exist and the type is not UNAVAILABLE. STORE always
     * counts as having an address, while DELIVERY and ULTRA read their own address flag.
     */
    private fun checkDeliveryAddress(isExpanded: Boolean) {
        val hasAddress = fetchDeliverySettings()?.let { settings ->
            when (getDeliveryType()) {
                DeliveryType.DELIVERY -> settings.delivery.haveDeliveryAddress
                DeliveryType.STORE -> true
                DeliveryType.ULTRA -> settings.ultra.haveDeliveryAddress
                DeliveryType.UNAVAILABLE -> null
            }
        }
        hasAddress?.let { emitUiEvent(ProductListAction.ShowChangeDeliveryMethodMessage(it, isExpanded)) }
    }

    /**
     * Resetting both page counters makes the following load replace the list rather than append to
     * it.
     */
    private fun applyFilters(items: List<FilterItem>) {
        filters = items
        sortingChanged = true
        page = FIRST_PAGE
        pageCount = FIRST_PAGE
        updateUiState { it.copy(filtersCount = items.getSelectedFiltersCount()) }
        loadProducts()
    }

    /**
     * Products with no matching cart entry keep their previous count, and null placeholders stay
     * null. The cart widget is refreshed as well.
     */
    private fun onCartItemsChanged(cartItems: List<CartItem>) {
        val updated = uiStateFlow.value.products.map { product ->
            product?.let { item ->
                cartItems.find { it.article == item.article }
                    ?.let { item.copy(countInCart = it.count) }
                    ?: item
            }
        }
        loadCartWidget()
        updateUiState { it.copy(products = updated) }
    }

    private fun setListType(isGrid: Boolean) {
        setProductsListTypeUseCase.writeGoodsListType(isGrid)
        updateUiState { it.copy(isGrid = isGrid) }
    }

    /**
     * Run on ClearCart: every real product's count becomes zero, then the widget is reloaded.
     */
    private fun resetCartCounts() {
        val updatedProducts = uiStateFlow.value.products.map { product ->
            product?.copy(countInCart = ZERO_FLOAT)
        }
        updateUiState { it.copy(products = updatedProducts) }
        loadCartWidget()
    }

    private fun onFavoriteChanged(favorite: FavoriteState) {
        val updatedProducts = uiStateFlow.value.products.map { item ->
            if (item != null && item.article == favorite.vendorCode) {
                item.copy(isFavorite = favorite.isFavorite)
            } else {
                item
            }
        }
        updateUiState { it.copy(products = updatedProducts) }
    }

    private fun navigateToFilters() {
        emitUiEvent(ProductListAction.OpenFilters(filters, getProductListIds(), getGroupType(), getProductListIds()?.articles))
    }

    private fun openProductCard(product: Product) {
        productCardOpened = true
        emitUiEvent(ProductListAction.OpenProductInfo(product))
        AnalyticsReporter.reportEventWithValue(
            AnalyticsEvent.PRODUCT_CARD,
            ProductParamValue.PRODUCT_LIST
        )
    }

    /**
     * Persists the choice before reloading from page 1. loadProducts reads sortingItem from the
     * state, so the state update has to come before the load.
     */
    private fun applySorting(sortingItem: SortingItem) {
        saveSortingUseCase(sortingItem)
        sortingChanged = true
        pageCount = FIRST_PAGE
        page = FIRST_PAGE
        updateUiState { it.copy(sortingItem = sortingItem) }
        loadProducts()
    }

    /**
     * On page 1 the old list is dropped. Otherwise loader placeholders are removed before the new
     * page is added. Example: 21 entries ending in null plus 20 results gives 40 products.
     */
    private fun appendProducts(result: List<Product?>) {
        val products = uiStateFlow.value.products.toMutableList()
        if (page == FIRST_PAGE) {
            products.clear()
        }
        if (products.isNotEmpty()) {
            products.removeAll { it == null }
        }
        products.addAll(result)

        updateUiState {
            it.copy(
                isLoading = false,
                products = products,
                scrollToTop = sortingChanged
            )
        }
        sortingChanged = false
    }

    /**
     * ApplySorting, ApplyFilters and SaveFilters are handled only when they target this screen.
     * Events for other screens, and any event type not listed, are ignored.
     */
    private fun observeAppEvents() {
        getAppEventsFlowUseCase.appEvents()
            .onEach { event ->
                when (event) {
                    is AppEvent.FavoriteChange -> onFavoriteChanged(event.favoriteState)
                    is AppEvent.CartProductsChange -> onCartItemsChanged(event.cartItems)
                    is AppEvent.ApplySorting -> {
                        if (event.screen == SortingScreen.PRODUCTS) {
                            applySorting(event.sortingItem)
                        }
                    }
                    is AppEvent.ApplyFilters -> {
                        if (event.screen == FilterSection.PRODUCTS) {
                            applyFilters(event.filters)
                        }
                    }
                    is AppEvent.SaveFilters -> {
                        if (event.screen == FilterSection.PRODUCTS) {
                            setProductsOnly(event.filters)
                        }
                    }
                    AppEvent.SearchClose -> updateUiState{it.copy(searchIsOpened = false)}
                    AppEvent.ClearCart -> resetCartCounts()
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Skips the request while a load is running or the last known page is already loaded. This
     * stops scroll callbacks from firing duplicate requests.
     */
    private fun loadNextPage() {
        if (uiStateFlow.value.isLoading || page >= pageCount) {
            return
        }
        page += ACTION_COUNT
        loadProducts()
    }

    private fun loadSettings() {
        // Only the catalog-availability flag is used here, and it controls whether the cart button
        // is shown.
        safeScope.launch {
            val settings = getSettingsUseCase.execute(false)
            updateUiState { it.copy(cartBtnIsVisible = settings.isCatalogAvailable) }
        }
    }

    /**
     * Applies the stored sorting only if one exists, otherwise the state keeps its current
     * sortingItem. This runs before loadProducts so the first request uses it.
     */
    private fun restoreSavedSorting() {
        getSavedSortingUseCase()?.let { sorting ->
            updateUiState {
                it.copy(sortingItem = sorting)
            }
        }
    }

    private fun openDelivery() {
        // Nothing is emitted when delivery settings are absent. When they exist, the delivery id
        // is taken for the current delivery type.
        fetchDeliverySettings()?.let { settings ->
            emitUiEvent(
                ProductListAction.OpenCatalogWithDeliveryMethod(
                    getDeliveryType(),
                    settings.deliveryId(getDeliveryType())
                )
            )
        }
    }

    private fun openSearch() {
        updateUiState { it.copy(searchIsOpened = true) }
        emitUiEvent(ProductListAction.OpenSearch)
        AnalyticsReporter.reportEvent(AnalyticsEvent.OPEN_SEARCH)
    }

    /**
     * With a promotion code, only the promotion is loaded. Sorting, paging, sorting options and
     * delivery availability are not loaded on that path.
     */
    private fun loadInitialData() {
        loadSettings()
        loadCartWidget()

        val promotionCode = payload.promotionCode
        if (promotionCode.isNullOrEmpty()) {
            restoreSavedSorting()
            loadProducts()
            loadSortingOptions()
            loadCartAvailability()
        } else {
            loadPromotion(promotionCode)
        }
    }

    /**
     * Both outcomes are reported with the product-list source value.
     */
    private fun trackFavoriteAction(isFavorite: Boolean) {
        val event = if (isFavorite) {
            AnalyticsEvent.ADD_TO_FAVORITES
        } else {
            AnalyticsEvent.REMOVE_FROM_FAVORITES
        }
        AnalyticsReporter.reportEventWithValue(event, ProductParamValue.PRODUCT_LIST)
    }

    /**
     * Any failure clears the widget info instead of leaving stale data on screen.
     */
    private fun loadCartWidget() {
        safeScope.launch {
            runCatching {
                getCartWidgetUseCase.setDeliveryTypeAndNotify(getDeliveryType())
            }.onSuccess { widgetInfo ->
                updateUiState { it.copy(widgetInfo = widgetInfo) }
            }.onFailure {
                updateUiState { it.copy(widgetInfo = null) }
            }
        }
    }

    private fun openFilterOptions() {
        emitUiEvent(ProductListAction.OpenSorting(uiStateFlow.value.sortingItems))
    }

    /**
     * Stores the filters without reloading or updating the filter count. They take effect on the
     * next load.
     */
    private fun setProductsOnly(items: List<FilterItem>) {
        filters = items
    }

    private fun showDeliveryDialog() {
        checkDeliveryAddress(true)
    }

    fun processUiAction(uiAction: ProductListEvent) {
        when (uiAction) {
            is ProductListEvent.OnChangeListTypeClick -> setListType(uiAction.isGrid)
            is ProductListEvent.OnChangeProductCartCountClick -> addToCart(uiAction.article, uiAction.currentCount, uiAction.newCount)
            ProductListEvent.OnBackClick -> loadNextPage()
            ProductListEvent.OnSearchClick -> openDelivery()
            is ProductListEvent.OnFavoriteClick -> setFavorite(uiAction.article, uiAction.isChecked)
            is ProductListEvent.OnProductClick -> openProductCard(uiAction.product)
            ProductListEvent.OnScrollToTopClick -> showDeliveryDialog()
            ProductListEvent.OnRetryClick -> openFilterOptions()
            ProductListEvent.OnCartClick -> navigateToFilters()
            ProductListEvent.OnSortingClick -> openSearch()
        }
    }

    override fun onUiAction(uiAction: ProductListEvent) {
        processUiAction(uiAction as ProductListEvent)
    }

    private fun fetchDeliverySettings() = deliverySettingsInteractor.settings
    /**
     * Falls back to GroupType.CATALOG when the payload has no group type.
     */
    private fun getGroupType() = payload.groupType ?: GroupType.CATALOG
    private fun getProductListIds() = payload.ids
    fun getDeliveryType() = deliverySettingsInteractor.deliveryType
    private fun isNotDelivery() = !getDeliveryType().isDelivery

    /**
     * For main groups the delivery header is always hidden. Otherwise it shows only when the
     * currently selected type is available. Title and subtitle are set to empty strings whenever
     * the header is hidden. On any failure the header is hidden and the error is passed to
     * handleError.
     */
    private fun loadCartAvailability() = safeScope.launch {
        runCatching {
            // The destructuring order is delivery, ultra, store, so it depends on the component
            // order of the returned type.
            val (deliveryAvailable, ultraAvailable, storeAvailable) = getDeliveryAvailabilityUseCase.execute()
            val serverSettings = getDeliverySettingsUseCase()

            val deliveryVisible = if (getGroupType().isMainGroup()) {
                false
            } else {
                when (getDeliveryType()) {
                    DeliveryType.DELIVERY -> deliveryAvailable
                    DeliveryType.STORE -> storeAvailable
                    DeliveryType.ULTRA -> ultraAvailable
                    DeliveryType.UNAVAILABLE -> false
                }
            }
            updateUiState {
                it.copy(
                    deliveryTitle = if (deliveryVisible) serverSettings.selectTime(getDeliveryType()) else "",
                    deliverySubTitle = if (deliveryVisible) serverSettings.address(getDeliveryType()) else "",
                    deliveryType = getDeliveryType(),
                    isDeliveryVisible = deliveryVisible
                )
            }
        }.onFailure {
            updateUiState { it.copy(isDeliveryVisible = false) }
            handleError(it)
        }
    }

    /**
     * Replaces the product list in one step and leaves pageCount at its initial 1. With page also
     * at 1, loadNextPage returns straight away on this path.
     */
    private fun loadPromotion(promotionCode: String) = safeScope.launch {
        runCatching {
            showLoadingMore()
            val promotion = getPromotionGoodsUseCase.execute(promotionCode)
            updateUiState {
                it.copy(
                    isLoading = false,
                    promotionBanner = promotion.banner,
                    products = promotion.products
                )
            }
        }.onFailure {
            onLoadFailed(it)
        }
    }

    /**
     * Shows the loader, fetches one page with the current filters and sorting, appends it, then
     * records the page total. Any exception goes to onLoadFailed.
     */
    private fun loadProducts() = safeScope.launch {
        runCatching {
            showLoadingMore()
            val settings = getSettingsUseCase.execute(false)
            val isNotDelivery = isNotDelivery()
            val result = getItemsUseCase(
                isNotDelivery = isNotDelivery,
                storeId = if (isNotDelivery) settings.storeId else null,
                deliveryType = getDeliveryType(),
                subGroup = payload.ids?.subGroupId ?: payload.ids?.groupId,
                groupType = getGroupType(),
                page = page,
                sortingType = uiStateFlow.value.sortingItem?.code ?: SORTING_TYPE_DEFAULT,
                filters = filters.getSelectedFilters(),
                articles = payload.ids?.articles
            )
            appendProducts(result.products)
            // Updated after appending, so the isLoading flag cleared in appendProducts is what
            // allows the next page request.
            pageCount = result.pageCount
        }.onFailure {
            onLoadFailed(it)
        }
    }

    /**
     * The result replaces the whole sortingItems list. openFilterOptions passes this list to the
     * sorting screen.
     */
    private fun loadSortingOptions() = safeScope.launch {
        val items = getSortingUseCase.refreshCatalog()
        updateUiState { it.copy(sortingItems = items) }
    }

    /**
     * Updates the local count first, then writes to the cart. If the write fails, the count is put
     * back to currentCount and an error event is emitted. The add-to-cart event is reported only
     * when the product had a count of zero before.
     */
    private fun addToCart(article: String, currentCount: Float, newCount: Float) {
        safeScope.launch {
            runCatching {
                updateProductQuantity(article, newCount)
                setCartUseCase.updateCartProducts(listOf(CartItem(article, newCount)))
                if (currentCount == ZERO_FLOAT) {
                    AnalyticsReporter.reportEventWithValue(
                        AnalyticsEvent.ADD_TO_CART,
                        ProductParamValue.PRODUCT_LIST
                    )
                }
            }.onFailure {
                updateProductQuantity(article, currentCount)
                emitUiEvent(ProductListAction.ProcessError(it))
            }
        }
    }

    /**
     * The toggle runs first, so if it throws, no analytics event is reported.
     */
    private fun setFavorite(article: String, isFavorite: Boolean) = safeScope.launch {
        setFavoriteUseCase.toggleFavorite(article, isFavorite)
        trackFavoriteAction(isFavorite)
    }

    /**
     * FIRST_PAGE is the starting value for both page counters. ACTION_COUNT is the step
     * loadNextPage adds to page.
     */
    companion object {
        private const val FIRST_PAGE = 1
        private const val ACTION_COUNT = 1
        private const val SORTING_TYPE_DEFAULT = 1
        private const val ZERO_FLOAT = 0f
    }
}
