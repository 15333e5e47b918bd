/*
 * Drives the cart screen: it loads shop settings, then the cart and delivery settings, and folds
 * the results into CartUiState. User actions arriving through onUiAction launch coroutines on
 * safeScope that change item counts, favourites or the whole cart, and emit CartEffect values for
 * navigation and errors. App events from observeAppEvents trigger cart or delivery reloads, and a
 * NO_INTERNET placeholder keeps a retry lambda that runs again once the connection returns.
 * Mutable fields shared across calls include the running cart and delivery-settings jobs, the last
 * short address and the articles already reported to analytics; onMakeOrder reads the short
 * address when choosing where to navigate.
 */
package gb.cydatra.ui.screen.cart

import app.ui.base.BaseViewModel
import app.cart.CartCleanupUseCase
import app.cart.SetCartDeliveryTypeAndNotifyUseCase
import app.cart.SetCartDeliveryTypeUseCase
import app.cart.UpdateCartProductsUseCase
import app.cart3.CartRow as CartListItem
import di.provider.GetDeliverySettingsUseCase
import gb.cydatra.R
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.Cart
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.FavoriteState
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.api.response.DeliverySettingsInfo
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.screen.cart.CartUiState.CartErrorType
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import delivery.DeliverySettingsInteractor
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.delivery4.GetSettingsUseCase
import app.di3.FavoriteToggler
import app.di3.GetAppEventsFlowUseCase
import app.di3.SendAppEventUseCase

/**
 * Holds the cart screen's state and one-off effects; the injected use cases are called only from
 * the private helpers below.
 */
class CartViewModel internal constructor(
    private val getCartUseCase: SetCartDeliveryTypeUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val getDeliverySettingsUseCase: GetDeliverySettingsUseCase,
    private val setFavoriteUseCase: FavoriteToggler,
    private val clearCartUseCase: CartCleanupUseCase,
    private val setCartUseCase: UpdateCartProductsUseCase,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val getCartWidgetUseCase: SetCartDeliveryTypeAndNotifyUseCase,
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val clientInteractor: ClientInteractor,
) : BaseViewModel<CartUiState, CartEffect, CartEvent>() {

    /**
     * The first DismissClick only sets this flag, since init has already loaded settings; every
     * later DismissClick reloads them.
     */
    private var settingsRequested = false
    /**
     * Articles already reported as ADD_TO_CART in this model's lifetime, so each article is
     * reported once however often its count changes.
     */
    private val addedArticles = mutableListOf<String>()
    /**
     * Last short address seen by applyDeliverySettings; null until delivery settings have been
     * applied, and read by onMakeOrder for delivery and ultra orders.
     */
    private var shortAddress: String? = null
    /**
     * Kept so loadCart can cancel a running load before starting another, so an older response
     * cannot overwrite newer state.
     */
    private var cartJob: Job? = null
    /**
     * Kept so loadDeliverySettings can skip starting while a previous load is still active.
     */
    private var deliverySettingsJob: Job? = null
    override fun createInitialState() = CartUiState(
        deliveryType = deliveryType()
    )

    /**
     * Starts observing app events, then starts the first settings load; both run on safeScope.
     */
    init {
        observeAppEvents()
        loadSettings()
    }

    /**
     * Each event maps to one handler: RetryClick clears the cart, RefreshClick runs the address
     * flow, DismissClick runs onResume and BackClick does nothing here.
     */
    override fun onUiAction(uiAction: CartEvent) {
        when (uiAction) {
            is CartEvent.RemoveClick -> removeItem(uiAction.article)
            is CartEvent.CountChanged -> addItem(uiAction.article, uiAction.currentCount, uiAction.newCount)
            is CartEvent.FavoriteClick -> setFavorite(uiAction.article, uiAction.isChecked)
            is CartEvent.ProductClick -> onProductClick(uiAction.article)
            CartEvent.CheckoutClick -> onMakeOrder()
            CartEvent.RetryClick -> clearCart()
            CartEvent.BackClick -> {}
            CartEvent.RefreshClick -> onDeliveryAddressClick()
            CartEvent.DismissClick -> onResume()
        }
    }

    override fun handleError(ex: Throwable) = ErrorHandler.processErrorSilent(ex)

    /**
     * Removal is sent as a count of 0 for the article. isLoading is reset here only on failure; on
     * success it stays true until a later cart load, such as one from CartProductsChange, sets it
     * false.
     */
    private fun removeItem(article: String) {
        AnalyticsReporter.reportEvent(AnalyticsEvent.REMOVE_ITEM_IN_CART)
        safeScope.launch {
            try {
                updateUiState { copy(isLoading = true) }
                setCartUseCase.updateCartProducts(listOf(CartItem(article, 0f)))
            } catch (ex: Throwable) {
                updateUiState { copy(isLoading = false) }
                emitUiEvent(CartEffect.ProcessError(ex))
            }
        }
    }

    /**
     * Optimistic update: the list shows newCount before the request, and on failure the item
     * reverts to currentCount. For example, 2 to 3 failing shows 2 again and emits ProcessError.
     * Analytics is reported only after a successful request.
     */
    private fun addItem(article: String, currentCount: Float, newCount: Float) {
        safeScope.launch {
            try {
                updateItemQuantity(article, newCount)
                setCartUseCase.updateCartProducts(listOf(CartItem(article, newCount)))
                if (!addedArticles.contains(article)) {
                    addedArticles += article
                    AnalyticsReporter.reportEventWithValue(
                        AnalyticsEvent.ADD_TO_CART,
                        ProductParamValue.CART
                    )
                }
            } catch (ex: Throwable) {
                updateItemQuantity(article, currentCount)
                emitUiEvent(CartEffect.ProcessError(ex))
            }
        }
    }

    /**
     * Analytics is reported before the toggle, so it is sent even when the toggle fails; errors
     * are handled silently. The items list is not changed here; only applyFavoriteState does that,
     * when FavoriteChange arrives.
     */
    private fun setFavorite(article: String, isFavorite: Boolean) {
        safeScope.launch {
            try {
                trackFavoriteChange(isFavorite)
                setFavoriteUseCase.toggleFavorite(article, isFavorite)
            } catch (ex: Throwable) {
                ErrorHandler.processErrorSilent(ex)
            }
        }
    }

    private fun onProductClick(article: String) {
        emitUiEvent(CartEffect.OpenProductInfo(article))
        AnalyticsReporter.reportEventWithValue(
            AnalyticsEvent.PRODUCT_CARD,
            ProductParamValue.CART
        )
    }

    private fun onResume() {
        if (settingsRequested) {
            loadSettings()
        }
        settingsRequested = true
    }

    /**
     * Read from the interactor on every call rather than cached, so a setDeliveryType made in
     * loadSettings is seen by later loads.
     */
    private fun deliveryType(): DeliveryType =
        deliverySettingsInteractor.deliveryType

    /**
     * Requests settings with true and, if the catalog is available, starts the cart and delivery
     * loads; isLoading is then cleared by loadCart. On failure the placeholder retries this whole
     * method.
     */
    private fun loadSettings() {
        safeScope.launch {
            try {
                updateUiState { copy(isLoading = true, placeholder = null) }
                val settings = getSettingsUseCase(true)
                val cartAvailable = settings.isCatalogAvailable
                if (cartAvailable) {
                    val ultraOrDiscounterAvailable = settings.isUltraOrDiscounterAvailable
                    if (!ultraOrDiscounterAvailable) {
                        // Set before loadCart so the cart request already uses DELIVERY when
                        // neither ultra nor discounter is available.
                        deliverySettingsInteractor.setDeliveryType(DeliveryType.DELIVERY)
                    }
                    // Both calls launch their own coroutines and return at once, so
                    // cartIsAvailable is set before either has finished.
                    loadCart()
                    loadDeliverySettings()
                    updateUiState { copy(cartIsAvailable = true) }
                } else {
                    updateUiState { copy(isLoading = false, cartIsAvailable = false) }
                }
            } catch (ex: Throwable) {
                updateUiState {
                    copy(
                        isLoading = false,
                        cartIsAvailable = false,
                        placeholder = buildErrorMessage(ex) { loadSettings() }
                    )
                }
                ErrorHandler.processErrorSilent(ex)
            }
        }
    }

    /**
     * IOException maps to NO_INTERNET and anything else to ERROR; both keep the retry, but only
     * the NO_INTERNET one is replayed on InternetConnectionRestored.
     */
    private fun buildErrorMessage(e: Throwable, retry: () -> Unit): Pair<CartErrorType, () -> Unit> =
        if (e is IOException) CartErrorType.NO_INTERNET to retry
        else CartErrorType.ERROR to retry

    private fun loadCart() {
        cartJob?.cancel()
        cartJob = safeScope.launch {
            try {
                updateUiState {
                    copy(
                        isLoading = true,
                        placeholder = null
                    )
                }
                val cart = getCartUseCase.setDeliveryType(deliveryType())
                val items = mapCartItems(cart.items)
                // A cart whose limits ask for it also refreshes delivery settings; that call is
                // ignored if a delivery load is already running.
                if (cart.limits?.needUpdateDeliverySettings == true) loadDeliverySettings()
                updateOrderRequest(cart)
                // bottomBarIsVisible uses the raw cart items: if every item is unavailable, the
                // list still shows with its header but the bottom bar is hidden.
                updateUiState {
                    copy(
                        isLoading = false,
                        items = items,
                        total = cart.total,
                        limits = cart.limits,
                        cartIsVisible = items.isNotEmpty(),
                        emptyCartIsVisible = items.isEmpty(),
                        bottomBarIsVisible = cart.items.any { it.isAvailable }
                    )
                }
                // Launched separately and not awaited, so a failure there does not reach this
                // catch.
                loadCartWidget()
            } catch (ex: Throwable) {
                // Cancelling an older job through cartJob ends here; on the JVM the coroutine
                // CancellationException is this class, so a cancelled load returns without showing
                // an error placeholder.
                if (ex is CancellationException) return@launch
                updateUiState {
                    copy(
                        isLoading = false,
                        cartIsVisible = false,
                        emptyCartIsVisible = false,
                        placeholder = buildErrorMessage(ex) { loadCart() }
                    )
                }
                ErrorHandler.processErrorSilent(ex)
            }
        }
    }

    /**
     * Splits items only when something is unavailable. For A available, B unavailable, C available
     * the result is [available header, A, C, unavailable header, B]. If all are available there
     * are no headers; if none are, only the unavailable header comes first.
     */
    private fun mapCartItems(items: List<Cart.Item>): List<CartListItem> {
        val hasUnavailable = items.any { !it.isAvailable }
        if (!hasUnavailable) {
            return items.map { CartListItem.Product(it) }
        }
        val available = items.filter { it.isAvailable }
        val unavailable = items.filter { !it.isAvailable }
        return buildList {
            if (available.isNotEmpty()) {
                add(CartListItem.Header(R.string.available_for_ordering))
            }
            addAll(available.map { CartListItem.Product(it) })
            add(CartListItem.Header(R.string.unavailable_for_ordering))
            addAll(unavailable.map { CartListItem.Product(it) })
        }
    }

    /**
     * Fire-and-forget: not tracked by a job and its result is not used here.
     */
    private fun loadCartWidget() {
        safeScope.launch {
            getCartWidgetUseCase.setDeliveryTypeAndNotify(deliveryType())
        }
    }

    /**
     * Calls from loadSettings, loadCart and app events collapse into one while a load is active.
     * The loading flag is set before the try, so it is cleared in either branch.
     */
    private fun loadDeliverySettings() {
        if (deliverySettingsJob?.isActive == true) return
        deliverySettingsJob = safeScope.launch {
            updateUiState { copy(deliverySettingsIsLoading = true) }
            try {
                val deliverySettings = getDeliverySettingsUseCase()
                // STORE and UNAVAILABLE share the store settings; other types change no address
                // fields but still refresh deliveryType below.
                when (deliveryType()) {
                    DeliveryType.STORE, DeliveryType.UNAVAILABLE ->
                        applyDeliverySettings(deliverySettings.store)
                    DeliveryType.ULTRA ->
                        applyDeliverySettings(deliverySettings.ultra)
                    DeliveryType.DELIVERY ->
                        applyDeliverySettings(deliverySettings.delivery)
                    else -> {}
                }
                // The delivery type shown is re-read after applying, so it matches the interactor
                // even if it changed during the load.
                updateUiState {
                    copy(
                        deliverySettingsIsLoading = false,
                        deliveryType = deliveryType()
                    )
                }
            } catch (ex: Throwable) {
                updateUiState { copy(deliverySettingsIsLoading = false, hasAddress = false) }
                ErrorHandler.processErrorSilent(ex)
            }
        }
    }

    /**
     * shortAddress is stored in every case, but the address and time are shown only when id is
     * non-null and address is non-empty. deliveryTime pairs the button text with whether any times
     * exist.
     */
    private fun applyDeliverySettings(settings: DeliverySettingsInfo) {
        shortAddress = settings.shortAddress()
        if (settings.id != null && !settings.address.isNullOrEmpty()) {
            updateUiState {
                copy(
                    deliveryAddress = settings.shortAddress(),
                    deliveryTime = settings.selectTimeButtonText to settings.times.isNotEmpty(),
                    hasAddress = true
                )
            }
        } else {
            updateUiState {
                copy(
                    hasAddress = false
                )
            }
        }
    }

    /**
     * Clears the cart, broadcasts ClearCart and reloads. An IOException leaves a NO_INTERNET
     * placeholder that retries this method; other errors emit ProcessError and clear the
     * placeholder.
     */
    private fun clearCart() {
        AnalyticsReporter.reportEvent(AnalyticsEvent.CLEAR_CART)
        safeScope.launch {
            try {
                updateUiState { copy(isLoading = true, placeholder = null) }
                clearCartUseCase.cleanup()
                sendAppEventUseCase.sendAppEvent(AppEvent.ClearCart)
                loadCart()
            } catch (ex: Throwable) {
                val placeholder = if (ex is IOException) CartErrorType.NO_INTERNET to ::clearCart
                else {
                    emitUiEvent(CartEffect.ProcessError(ex)); null
                }
                updateUiState { copy(isLoading = false, placeholder = placeholder) }
            }
        }
    }

    /**
     * For DELIVERY it opens the address list with the current delivery id, or an empty string if
     * none; any other type closes the screen.
     */
    private fun onDeliveryAddressClick() {
        AnalyticsReporter.reportEvent(AnalyticsEvent.DELIVERY_ADDRESS_CLICK_IN_CART)
        val deliveryType = deliveryType()
        if (deliveryType == DeliveryType.DELIVERY) {
            val id = deliverySettingsInteractor.settings?.delivery?.id.orEmpty()
            emitUiEvent(CartEffect.OpenUserAddresses(id))
        } else {
            emitUiEvent(CartEffect.CloseScreen)
        }
    }

    /**
     * Checks run in order: a non-empty limits warning shows an alert and stops there. Delivery and
     * ultra orders need a non-empty shortAddress, otherwise the effect is NavigateBack. Every
     * other type goes straight to checkout.
     */
    private fun onMakeOrder() {
        AnalyticsReporter.reportEvent(AnalyticsEvent.MAKE_ORDER_IN_CART)
        val limits = uiStateFlow.value.limits
        if (limits != null && !limits.warningText.isNullOrEmpty()) {
            emitUiEvent(
                CartEffect.ShowLimitsAlert(
                    title = uiStateFlow.value.limits?.warningTitle.orEmpty(),
                    text = uiStateFlow.value.limits?.warningText.orEmpty()
                )
            )
            // Остаемся на экране
        } else if (deliveryType().isDelivery || deliveryType().isUltra) {
            if (!shortAddress.isNullOrEmpty()) {
                emitUiEvent(CartEffect.NavigateToCheckout)
            } else {
                emitUiEvent(CartEffect.NavigateBack)
            }
        } else {
            emitUiEvent(CartEffect.NavigateToCheckout)
        }
    }

    /**
     * Collected on safeScope for as long as the model lives; each event only starts a reload or
     * emits an effect.
     */
    private fun observeAppEvents() {
        getAppEventsFlowUseCase.appEvents().onEach { event ->
            when (event) {
                // Delivery settings and the cart reload independently; both may run at once.
                AppEvent.ApplyDeliverySettings -> {
                    loadDeliverySettings()
                    loadCart()
                }

                AppEvent.SetCartFromHistory,
                AppEvent.SetCartFromScanGo,
                AppEvent.PersonalMessageClosed -> loadCart()

                AppEvent.OpenDeliveryMethodsInCart -> emitUiEvent(CartEffect.CloseScreen)

                is AppEvent.CartProductsChange -> loadCart()

                is AppEvent.FavoriteChange -> applyFavoriteState(event.favoriteState)

                // Only a NO_INTERNET placeholder is retried, by calling its stored lambda; ERROR
                // placeholders stay until the user acts.
                AppEvent.InternetConnectionRestored -> {
                    val placeholders = uiStateFlow.value.placeholder
                    if (placeholders?.first == CartErrorType.NO_INTERNET) {
                        placeholders.second?.invoke()
                    }
                }

                else -> {}
            }
        }.launchIn(safeScope)
    }

    /**
     * Rebuilds the matching product with the new count from the current state; headers and other
     * products are kept as they are.
     */
    private fun updateItemQuantity(article: String, count: Float) {
        val updatedItems = uiStateFlow.value.items.map { item ->
            if (item is CartListItem.Product && item.item.article == article) {
                CartListItem.Product(item.item.copy(count = count))
            } else item
        }
        updateUiState {
            copy(
                items = updatedItems
            )
        }
    }

    /**
     * Matches the product whose article equals vendorCode and replaces only its isFavorite flag.
     */
    private fun applyFavoriteState(favoriteState: FavoriteState) {
        val updatedItems = uiStateFlow.value.items.map {
            if (it is CartListItem.Product && it.item.article == favoriteState.vendorCode) {
                CartListItem.Product(it.item.copy(isFavorite = favoriteState.isFavorite))
            } else {
                it
            }
        }
        updateUiState {
            copy(
                items = updatedItems
            )
        }
    }

    /**
     * Picks the add or remove event from the new state and tags it with the cart as the source.
     */
    private fun trackFavoriteChange(isFavorite: Boolean) {
        val eventId = if (isFavorite) {
            AnalyticsEvent.ADD_TO_FAVORITES
        } else {
            AnalyticsEvent.REMOVE_FROM_FAVORITES
        }
        AnalyticsReporter.reportEventWithValue(eventId, ProductParamValue.CART)
    }

    /**
     * An empty cart changes nothing. Otherwise a new extended request is created; if the total is
     * null it is left without costs, else cost and costFromCart both take totalSum as a Float.
     */
    private fun updateOrderRequest(cart: Cart) {
        if (cart.items.isNotEmpty()) {
            clientInteractor.createOrderExtendedRequest()
            val cartTotal = cart.total ?: return
            clientInteractor.orderExtendedRequest?.apply {
                cost = cartTotal.totalSum.toFloat()
                costFromCart = cartTotal.totalSum.toFloat()
            }
        }
    }

}
