/*
 * Runs a product search screen: typed text goes through a debounced flow into onQueryChanged,
 * which either starts a first-page search or resets the screen to its placeholder and search
 * history. performSearch keeps at most one search job, cancelling the previous one, then replaces
 * or appends product pages in the UI state and stores the page count and articles for paging and
 * the filter screen. App events from other screens feed sorting, filter, favorite, cart and
 * connectivity changes back into the same state. Paging, query and filter fields are plain vars
 * shared by these methods, so callers set them before each performSearch call that reads them.
 */
package search

import androidx.lifecycle.viewModelScope
import delivery.DeliverySettingsInteractor
import app.cart.SetCartDeliveryTypeAndNotifyUseCase
import app.cart.UpdateCartProductsUseCase
import app.catalog.CatalogRefresher
import app.catalog.GoodsListTypeReader
import app.catalog.GoodsListTypeWriter
import app.di3.FavoriteToggler
import app.di3.GetAppEventsFlowUseCase
import app.di3.SendAppEventUseCase
import app.factory2.SearchCountUseCase
import app.factory2.SearchFilterUseCase
import app.factory2.SearchHistoryUseCase
import app.factory2.SearchQueryUseCase
import app.filter.ui.FilterSection
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import app.ui.base.BaseViewModel
import app.ui.base.UiAction
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.FavoriteState
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.SortingItem
import gb.cydatra.domain.model.getSelectedFilters
import gb.cydatra.domain.model.getSelectedFiltersCount
import gb.cydatra.model.ErrorHandler
import app.delivery4.GetSettingsUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sorting.SortingScreen
import java.io.IOException

/**
 * State, one-shot effects and incoming actions are typed by SearchUiState, SearchEffect and
 * SearchAction through BaseViewModel.
 */
class SearchViewModel internal constructor(
    private val appEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val searchHistoryUseCase: SearchCountUseCase,
    private val searchByLineUseCase: SearchFilterUseCase,
    private val settingsUseCase: GetSettingsUseCase,
    private val deliverySettingsInteractor: delivery.DeliverySettingsInteractor,
    private val getSortingUseCase: app.catalog.CatalogRefresher,
    private val deleteSearchHistoryItemUseCase: SearchQueryUseCase,
    private val clearSearchHistoryUseCase: SearchHistoryUseCase,
    private val setCartUseCase: app.cart.UpdateCartProductsUseCase,
    private val setFavoriteUseCase: app.di3.FavoriteToggler,
    private val getCartWidgetUseCase: app.cart.SetCartDeliveryTypeAndNotifyUseCase,
    private val sendAppEventUseCase: app.di3.SendAppEventUseCase,
    private val setProductsListTypeUseCase: app.catalog.GoodsListTypeWriter,
    private val getProductsListTypeUseCase: app.catalog.GoodsListTypeReader
) : BaseViewModel<SearchUiState, SearchEffect, SearchAction>() {
    private companion object {
        /**
         * Pages are numbered from 1, and comparing currentPage with this value decides whether
         * results replace the list or are appended to it.
         */
        private const val FIRST_PAGE_NUM = 1
        /**
         * A query needs at least this many characters and at least one letter or digit to search,
         * so "ab" and "---" reset the screen while "ab1" searches.
         */
        private const val SEARCH_LINE_MIN_SIZE = 3
        /**
         * Used in startSearch as the sorting code of the default sorting option, the same 0 that
         * performSearch sends when no sorting is selected.
         */
        private const val ZERO_COUNT = 0
    }

    /**
     * Holds the latest search coroutine, so a new search or a too-short query can cancel it and
     * loadNextPage can skip while it is active.
     */
    private var searchJob: Job? = null
    /**
     * Set from the focus argument only after a successful search, then consumed once by
     * consumePendingFocus.
     */
    private var focusPending: Boolean = false
    /**
     * Marks that a real search ran since the history was last loaded, so dropping back below the
     * minimum query length reloads the history once.
     */
    private var reloadPending: Boolean = false

    /**
     * A StateFlow drops a value equal to the current one, so retyping identical trimmed text emits
     * nothing new.
     */
    private val searchQuery = MutableStateFlow("")
    /**
     * The last query handled by onQueryChanged, used to ignore repeats.
     */
    private var currentQuery: String = ""
    /**
     * Only startSearch sets this, so later pages, filters and sorting reuse the query of the last
     * started search.
     */
    private var searchText: String = ""

    //пагинация
    private var currentPage: Int = 1
    /**
     * Starts equal to currentPage, so loadNextPage does nothing until a search result supplies the
     * real count.
     */
    private var pageCount: Int = FIRST_PAGE_NUM
    /**
     * Articles from the last search result, passed to the filter screen in emitFilterRequest.
     */
    private var articles: List<String> = emptyList()

    //фильтры
    private var selectedFilters: List<FilterItem> = emptyList()

    /**
     * The stored list type is read once at construction and createInitialState returns this same
     * instance.
     */
    private val initialState = SearchUiState(isGrid = getProductsListTypeUseCase.readGoodsListType())

    /**
     * Subscriptions start first so events sent while the loads run are handled; the loads are
     * separate coroutines, so their completion order is not fixed.
     */
    init {
        observeAppEvents()
        observeQueryInput()
        loadCatalogAvailability()
        loadProducts()
        loadCartWidget()
        loadSortingOptions()
    }

    /**
     * Maps each action to one private handler; QueryTextChanged only updates searchQuery, and the
     * search itself runs after the debounce in observeQueryInput.
     */
    fun handleUiAction(uiAction: SearchAction) {
        when (uiAction) {
            SearchAction.FilterClick -> onQueryChanged("")
            SearchAction.ClearHistoryClick -> toggleProductsListType()
            SearchAction.ClearSearchClick -> trackSortingChange()
            SearchAction.SortingClick -> emitFilterRequest()
            is SearchAction.QueryTextChanged -> searchQuery.update { uiAction.text.trim() }
            SearchAction.BackClick -> consumePendingFocus()
            SearchAction.CartClick -> clearSearchHistory()
            is SearchAction.SearchHistoryItemClick -> onQuerySubmitted(uiAction.name)
            is SearchAction.SearchHistoryItemDelete -> deleteSearchHistoryItem(uiAction.id)
            is SearchAction.ProductClick -> openProduct(uiAction.article)
            is SearchAction.FavoriteClick -> changeFavorite(uiAction.article, uiAction.isChecked)
            is SearchAction.ChangeCount -> addToCart(uiAction.article, uiAction.currentCount, uiAction.newCount)
            SearchAction.ScreenOpened -> loadNextPage()
            SearchAction.RetryClick -> sendAppEventUseCase.sendAppEvent(AppEvent.SearchClose)
        }
    }

    /**
     * BaseViewModel entry point that forwards to handleUiAction.
     */
    override fun onUiAction(uiAction: SearchAction) {
        handleUiAction(uiAction as SearchAction)
    }

    /**
     * Only reports through ErrorHandler.processErrorSilent; no state change or effect is emitted
     * here.
     */
    override fun handleError(ex: Throwable) {
        ErrorHandler.processErrorSilent(ex)
    }

    override fun createInitialState(): SearchUiState =
        initialState

    // очистить историю поиска
    private fun clearSearchHistory() {
        AnalyticsReporter.reportEvent(AnalyticsEvent.CLEAR_SEARCH_HISTORY)
        // The history is cleared in the state only after the call returns, so a thrown error
        // leaves the shown history unchanged.
        safeScope.launch {
            clearSearchHistoryUseCase.loadHistory()
            updateUiState {
                it.copy(
                    searchHistory = emptyList(),
                    searchHistoryIsVisible = false
                )
            }
        }
    }

    //удалить выбранный эл. из истории поиска
    private fun deleteSearchHistoryItem(id: String) {
        AnalyticsReporter.reportEvent(AnalyticsEvent.DELETE_SEARCH_ITEM)
        safeScope.launch {
            deleteSearchHistoryItemUseCase
                .runQuery(id)

            // Filters the current state instead of reloading, and hides the history section once
            // the last item is removed.
            val listItems = uiStateFlow.value.searchHistory
                .filter {
                    it.id != id
                }
            updateUiState { current ->
                current.copy(
                    searchHistory = listItems,
                    searchHistoryIsVisible = listItems.isNotEmpty()
                )
            }
        }
    }

    // сбросить флаг перезагрузки и заново загрузить историю поиска
    private fun reloadIfPending() {
        // Does nothing unless onQueryChanged started a search since the last reload.
        if (reloadPending) {
            reloadPending = false
            loadProducts()
        }
    }

    // выполнить поиск товаров
    private fun performSearch(focus: Boolean) {
        // Cancelling first stops an older search from writing its products over the newer one.
        searchJob?.cancel()
        searchJob = safeScope.launch {
            // Retry closure: reloads sorting options if they are still empty, then repeats the
            // search with the same focus flag and the current page.
            val searchAgain = {
                if (uiStateFlow.value.sortingItems.isEmpty()) loadSortingOptions()
                performSearch(focus)
            }
            try {
                updateUiState { current -> current.copy(isLoading = true, noInternetPlaceholder = null) }
                // A store id is sent only outside delivery mode; settings are fetched on every
                // search.
                val storeId = settingsUseCase
                    .execute(false)
                    .let {
                        if (isNotDelivery()) it.storeId
                        else null
                    }
                // With no selected sorting, sort code 0 is sent, and only the selected filters go
                // with the request.
                val result = searchByLineUseCase.searchWithFilters(
                    isStore = isNotDelivery(),
                    line = searchText,
                    swad = getDeliveryType(),
                    code = currentPage,
                    sort = uiStateFlow.value.sortingItem?.code ?: 0,
                    storeId = storeId,
                    filters = selectedFilters.getSelectedFilters()
                )
                articles = result.articles
                pageCount = result.pageCount
                focusPending = focus
                // Page 1 replaces the list, later pages append, e.g. 20 products from page 1 plus
                // 20 from page 2 give 40.
                val products = if (currentPage == FIRST_PAGE_NUM) {
                    result.products
                } else {
                    uiStateFlow.value.products + result.products
                }
                updateUiState { current ->
                    current.copy(
                        isLoading = false,
                        placeholder = if (products.isEmpty()) SearchUiState.Placeholder.EMPTY_RESULT else null,
                        products = products,
                        productsIsVisible = products.isNotEmpty(),
                        filtersCount = selectedFilters.getSelectedFiltersCount()
                    )
                }
                // The search result is reported only for the first page, not for each loaded page.
                if (currentPage == FIRST_PAGE_NUM) trackSearchResult(result.products.isEmpty())
            } catch (e: Throwable) {
                // Cancellation clears the loading flag and is rethrown so the coroutine ends as
                // cancelled and is not shown as an error.
                if (e is CancellationException) {
                    updateUiState { current -> current.copy(isLoading = false) }
                    throw e
                }
                ErrorHandler.processErrorSilent(e)
                updateUiState { current -> current.copy(isLoading = false) }
                // An IOException stores the retry in the state until InternetConnectionRestored
                // invokes it; any other error emits an alert carrying the retry and whether the
                // first page failed.
                if (e is IOException) {
                    updateUiState { current -> current.copy(noInternetPlaceholder = searchAgain) }
                } else {
                    emitUiEvent(SearchEffect.ShowAlert(e, searchAgain, currentPage == FIRST_PAGE_NUM))
                }
            }
        }
    }

    // применить выбранные фильтры
    private fun applyFilters(filters: List<FilterItem>) {
        // New filters replace the old selection, the page goes back to 1 and the list is scrolled
        // up after the search.
        selectedFilters = filters
        updateUiState { current -> current.copy(filtersCount = filters.getSelectedFiltersCount()) }
        currentPage = FIRST_PAGE_NUM
        performSearch(true)
    }

    //обновить количество товаров в корзине
    private fun updateCartItems(cartItems: List<CartItem>) {
        // Each product takes the count of the first cart item with the same article; products
        // without a match keep their count.
        val products = uiStateFlow.value.products
            .map { product ->
                cartItems.find { cartItem ->
                    cartItem.article == product.article
                }?.let { cartItem ->
                    product.copy(countInCart = cartItem.count)
                } ?: product
            }
        updateUiState { current -> current.copy(products = products) }
        loadCartWidget()
    }

    // переключить тип списка товаров (грид/список)
    private fun toggleProductsListType() {
        // The new type is written to storage before the state flips, so both hold the same value.
        val isGrid = uiStateFlow.value.isGrid
        setProductsListTypeUseCase.writeGoodsListType(!isGrid)
        updateUiState { current -> current.copy(isGrid = !isGrid) }
    }

    //обнулить кол-во товаров в корзине
    private fun clearCartQuantities() {
        // Sets every listed product's cart count to 0 after the cart is cleared.
        val clearedProducts = uiStateFlow.value.products.map { product ->
            product.copy(countInCart = 0f)
        }
        updateUiState { current -> current.copy(products = clearedProducts) }
        loadCartWidget()
    }

    // обновить состояние избранного для товара
    private fun updateFavorite(favoriteState: FavoriteState) {
        // Products are matched by article against the vendorCode of the favorite event.
        val products = uiStateFlow.value.products.map { product ->
            if (product.article == favoriteState.vendorCode) {
                product.copy(isFavorite = favoriteState.isFavorite)
            } else {
                product
            }
        }
        updateUiState { current -> current.copy(products = products) }
    }

    // применить выбранную сортировку
    private fun applySorting(sortingItem: SortingItem) {
        // Choosing the sorting already selected does not repeat the search.
        if (uiStateFlow.value.sortingItem != sortingItem) {
            updateUiState { current -> current.copy(sortingItem = sortingItem) }
            currentPage = FIRST_PAGE_NUM
            performSearch(true)
        }
    }

    // подгрузить следующую страницу результатов
    private fun loadNextPage() {
        // Skips while a search runs and after the last page, e.g. with pageCount 3 it loads pages
        // 2 and 3 and then stops.
        if (searchJob?.isActive == true) return
        if (currentPage == pageCount) return
        currentPage = currentPage.inc()
        performSearch(false)
    }

    // открыть детальную карточку товара
    private fun openProduct(article: String) {
        emitUiEvent(SearchEffect.OpenProductInfo(article))
        AnalyticsReporter.reportEventWithValue(AnalyticsEvent.PRODUCT_CARD, ProductParamValue.SEARCH_RESULTS)
    }

    // обработать изменение текста запроса
    private fun onQueryChanged(query: String) {
        // Ignores a query equal to the last handled one, e.g. the same text arriving from history
        // and from the debounced flow.
        if (currentQuery == query) return
        currentQuery = query
        if (query.length >= SEARCH_LINE_MIN_SIZE && query.any { it.isLetterOrDigit() }) {
            updateUiState { current ->
                current.copy(
                    placeholder = null,
                    searchHistoryIsVisible = false
                )
            }
            // The history section is hidden during the search, so it must be reloaded when the
            // query is cleared.
            reloadPending = true
            startSearch(query)
        } else {
            // Below the threshold the screen returns to the initial placeholder, shows history if
            // any exists and drops all products.
            updateUiState { current ->
                current.copy(
                    placeholder = SearchUiState.Placeholder.INIT,
                    searchHistoryIsVisible = current.searchHistory.isNotEmpty(),
                    products = emptyList(),
                    productsIsVisible = false
                )
            }
            // Cancels an in-flight search so its products cannot reappear after the reset.
            searchJob?.cancel()
            reloadIfPending()
        }
    }

    // обработать выбор запроса из истории поиска
    private fun onQuerySubmitted(query: String) {
        // Navigates back first, then handles the history query like typed text.
        emitUiEvent(SearchEffect.NavigateBack)
        onQueryChanged(query)
    }

    // открыть выбор сортировки и трекинг
    private fun trackSortingChange() {
        // The current sorting name is reported, or an empty value when none is selected.
        emitUiEvent(SearchEffect.OpenSorting(uiStateFlow.value.sortingItems))
        AnalyticsReporter.reportEventWithParam(
            event = AnalyticsEvent.SEARCH_SORTING_CHANGE,
            paramValue = uiStateFlow.value.sortingItem?.name ?: ""
        )
    }

    // трекинг изменения избранного
    private fun trackFavoriteChange(isChecked: Boolean) {
        // Chooses the add or remove event from the new checked state.
        AnalyticsReporter.reportEventWithValue(
            if (isChecked) AnalyticsEvent.ADD_TO_FAVORITES else AnalyticsEvent.REMOVE_FROM_FAVORITES,
            ProductParamValue.SEARCH_RESULTS
        )
    }

    // трекинг результата поиска
    private fun trackSearchResult(isEmpty: Boolean) {
        // Reports an empty or non-empty first page of results.
        AnalyticsReporter.reportEventWithValue(
            AnalyticsEvent.SEARCH_RESULT,
            if (isEmpty) ProductParamValue.SEARCH_EMPTY else ProductParamValue.SEARCH_RESULTS
        )
    }

    // однократно прокрутить список наверх после поиска
    private fun consumePendingFocus() {
        // Emits ScrollToTop at most once per successful search that asked for focus.
        if (focusPending) {
            focusPending = false
            emitUiEvent(SearchEffect.ScrollToTop)
        }
    }

    // начать новый поиск с заданным запросом
    private fun startSearch(query: String) {
        // A new query resets the page and filters and picks the sorting with code 0; if no such
        // option exists, sortingItem becomes null and the search sends 0.
        currentPage = FIRST_PAGE_NUM
        selectedFilters = emptyList()
        searchText = query
        updateUiState { current ->
            current.copy(
                sortingItem = current.sortingItems.find { sortingItem ->
                    sortingItem.code == ZERO_COUNT
                }
            )
        }
        performSearch(true)
    }

    // подписаться на app-события (сортировка, фильтры, избранное, сеть)
    private fun observeAppEvents() {
        // Sorting and filter events count only when sent for the search screen;
        // InternetConnectionRestored invokes the stored retry if there is one.
        appEventsFlowUseCase
            .appEvents()
            .onEach { event ->
                when(event) {
                    is AppEvent.ApplySorting -> if (event.screen == SortingScreen.SEARCH) applySorting(event.sortingItem)
                    is AppEvent.ApplyFilters -> if (event.screen == FilterSection.SEARCH) applyFilters(event.filters)
                    is AppEvent.FavoriteChange -> updateFavorite(event.favoriteState)
                    is AppEvent.InternetConnectionRestored -> uiStateFlow.value.noInternetPlaceholder?.invoke()
                    is AppEvent.CartProductsChange -> updateCartItems(event.cartItems)
                    AppEvent.CloseFilters -> emitUiEvent(SearchEffect.CloseScreen)
                    AppEvent.ClearCart -> clearCartQuantities()
                    else -> {}
                }
            }
            .launchIn(safeScope)
    }

    // подписаться на ввод текста с debounce 1000 мс
    private fun observeQueryInput() {
        // Runs in viewModelScope and emits only after 1000 ms without a new value, so one search
        // runs per typing pause.
        searchQuery
            .debounce(1000L)
            .onEach { query -> onQueryChanged(query) }
            .launchIn(viewModelScope)
    }

    // загрузить информацию для виджета корзины
    private fun loadCartWidget() {
        // A failure resets cartInfo to null and reports the error silently.
        safeScope.launch {
            try {
                val result = getCartWidgetUseCase.setDeliveryTypeAndNotify(getDeliveryType())
                updateUiState { current -> current.copy(cartInfo = result) }
            } catch (e: Throwable) {
                updateUiState { current -> current.copy(cartInfo = null) }
                ErrorHandler.processErrorSilent(e)
            }
        }
    }

    // получить текущий тип доставки из настроек
    private fun getDeliveryType() =
        deliverySettingsInteractor.deliveryType

    // загрузить историю поиска
    private fun loadProducts() {
        // A failure is reported silently and leaves the shown history as it was.
        safeScope.launch {
            try {
                val listItems = searchHistoryUseCase.loadCount()

                updateUiState { current ->
                    current.copy(
                        searchHistory = listItems,
                        searchHistoryIsVisible = listItems.isNotEmpty()
                    )
                }
            } catch (e: Throwable) {
                ErrorHandler.processErrorSilent(e)
            }
        }
    }

    // загрузить варианты сортировки и выставить первичную
    private fun loadSortingOptions() {
        safeScope.launch {
            // Always forces a refresh and selects the first option, replacing any earlier
            // selection.
            val sortingOptions = getSortingUseCase.refreshCatalog(forceRefresh = true)
            updateUiState { current ->
                current.copy(
                    sortingItems = sortingOptions,
                    sortingItem = sortingOptions.firstOrNull()
                )
            }
        }
    }

    // загрузить статус доступности каталога
    private fun loadCatalogAvailability() {
        safeScope.launch {
            // The cart button is shown only when the settings mark the catalog as available.
            val settings = settingsUseCase.execute(false)
            updateUiState { current ->
                current.copy(cartBtnIsVisible = settings.isCatalogAvailable)
            }
        }
    }

    // определить, что выбран не режим доставки
    private fun isNotDelivery() = !getDeliveryType().isDelivery

    // открыть экран выбора фильтров
    private fun emitFilterRequest() {
        // Sends the current selection and the articles of the last result.
        emitUiEvent(SearchEffect.OpenFilters(selectedFilters, articles))
    }

    // добавить товар в корзину с откатом при ошибке
    private fun addToCart(article: String, currentCount: Float, newCount: Float) {
        // Updates the count before the request and restores currentCount on failure; ADD_TO_CART
        // is reported only from 0, so 0 to 1 reports and 1 to 2 does not.
        safeScope.launch {
            try {
                updateProductCount(article, newCount)
                setCartUseCase.updateCartProducts(
                    listOf(
                        CartItem(article, newCount)
                    )
                )
                if (currentCount == 0F) {
                    AnalyticsReporter.reportEventWithValue(
                        AnalyticsEvent.ADD_TO_CART,
                        ProductParamValue.SEARCH_RESULTS
                    )
                }
            } catch (e: Throwable) {
                updateProductCount(article, currentCount)
                emitUiEvent(SearchEffect.ProcessError(e))
            }
        }
    }

    // добавить/удалить товар из избранного
    private fun changeFavorite(article: String, isChecked: Boolean) {
        // The product list is not changed here; updateFavorite changes it when a FavoriteChange
        // event arrives.
        safeScope.launch {
            try {
                setFavoriteUseCase.toggleFavorite(
                    productId = article,
                    isFavorite = isChecked
                )
                trackFavoriteChange(isChecked)
            } catch (e: Throwable) {
                emitUiEvent(SearchEffect.ProcessError(e))
            }
        }
    }

    // обновить количество конкретного товара в списке
    private fun updateProductCount(article: String, count: Float) {
        // If the article is no longer in the list, e.g. after a reset, nothing is updated.
        val update = uiStateFlow.value.products.toMutableList()
        val index = update.indexOfFirst { it.article == article }
        if (index != -1) {
            update[index] = update[index].copy(countInCart = count)
            updateUiState { current -> current.copy(products = update) }
        }
    }
}
