/*
 * Drives the main screen. It loads settings, stories, an information block, main buttons,
 * special-offer products, territories and message counters, each in its own launched coroutine,
 * and folds every result into MainUiState through small reducer objects passed to postReducer. UI
 * input arrives as HomeEvent in onUiAction and becomes either a one-off MainAction event or a
 * loader call, while app-wide events and chat events from the Analytics bus re-trigger loaders.
 * loadSettings is the hub: it sets the shared delivery type in DeliverySettingsInteractor, and the
 * buttons, special offers and cart widget requests then read it. Most failures are logged through
 * ErrorHandler or turned into ProcessError events and placeholder state.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.cydatra.utils.Analytics
import events.ChatAction as ChatEvent
import delivery.DeliverySettingsInteractor
import app.cart.SetCartDeliveryTypeAndNotifyUseCase
import app.cart.UpdateCartProductsUseCase
import app.chat.GetUserIdWithStoreInfoUseCase
import app.chat.UnreadChatMessagesCountUseCase
import app.di3.FetchShareAppInfoUseCase
import app.di3.GetAppEventsFlowUseCase
import app.di3.GetButtonsForMainUseCase
import app.di3.InformationBlockUseCase
import app.factory.GetItemsUseCase
import app.messages.PersonalMessageCounter
import app.messages.PersonalMessagesPreloader
import app.provider.StoriesUseCase
import qrcode.QrCodeReader
import qrcode.QrCodeWriter
import app.delivery4.GetSettingsUseCase
import app.territory.TerritoryCleaner
import app.territory.TerritoryFetcher
import app.ui.base.BaseViewModel
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.stories.Story
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.domain.model.SelectStoreSource
import gb.cydatra.domain.model.Settings
import gb.cydatra.domain.model.Store
import gb.cydatra.domain.model.button.ButtonAction
import gb.cydatra.domain.model.button.ButtonForMain
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import gb.cydatra.model.api.response.dataContainer.InformationBlockContainer
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Main screen
 */
class MainViewModel internal constructor(
    private val getSettingsUseCase: GetSettingsUseCase,
    private val getStoriesUseCase: StoriesUseCase,
    private val getInformationBlockUseCase: InformationBlockUseCase,
    private val getUnreadChatMessagesCountUseCase: UnreadChatMessagesCountUseCase,
    private val getTerritoriesUseCase: TerritoryFetcher,
    private val getUltraTerritoriesUseCase: TerritoryCleaner,
    private val getItemsUseCase: GetItemsUseCase,
    private val getUserIdWithStoreInfoUseCase: GetUserIdWithStoreInfoUseCase,
    private val fetchShareAppInfoUseCase: FetchShareAppInfoUseCase,
    private val getPersonalMessagesCountFlowUseCase: PersonalMessageCounter,
    private val loadPersonalMessagesToStorageUseCase: PersonalMessagesPreloader,
    private val setQrCodeUseCase: QrCodeWriter,
    private val getQrCodeUseCase: QrCodeReader,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val getButtonsForMainUseCase: GetButtonsForMainUseCase,
    private val setCartUseCase: UpdateCartProductsUseCase,
    private val getCartWidgetUseCase: SetCartDeliveryTypeAndNotifyUseCase,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
) : BaseViewModel<MainUiState, MainAction, HomeEvent>() {

    /**
     * Only the seed returned by createInitialState; current state is read through
     * uiStateFlow.value and changed through updateUiState, never through this field.
     */
    private val _uiState = MainUiState()
    /**
     * Holds the last stories load so refreshStories can cancel it before starting another, which
     * keeps an older, slower response from overwriting a newer one.
     */
    private var refreshJob: Job? = null
    /**
     * Guards trackSupportChat so support chat availability is reported once per view model,
     * although loadSettings runs on every reload and store change.
     */
    private var isSupportChatEventSent = false

    // Set once the main buttons have loaded; consumed by the close action.
    private var isPendingNotificationOpen: Boolean = false

    /**
     * Each call below only launches coroutines and returns, so the settings, stories, information
     * block, unread count and territory requests run concurrently rather than one after another.
     */
    init {
        subscribeForEvents()
        reload()
        loadTerritories()

        // Collects the personal message count flow for the life of the scope; each count is
        // converted to Long for PagesCollector.SetPages, which stores it back as Int in
        // personalMessagesCount.
        safeScope.launch {
            runCatching {
                getPersonalMessagesCountFlowUseCase.getMessageCountFlow().collect { count ->
                    postReducer(PagesCollector.SetPages(count.toLong()))
                }
            }.onFailure {
                // A failure ends the collection, and nothing else in this class updates
                // personalMessagesCount afterwards, so the last value stays shown.
                ErrorHandler.processErrorSilent(it)
            }
        }

        safeScope.launch {
            runCatching {
                // Preloads personal messages into storage; the result is not used in this class.
                loadPersonalMessagesToStorageUseCase.loadMessages()
            }.onFailure {
                ErrorHandler.processErrorSilent(it)
            }
        }
    }

    /**
     * The same instance held in _uiState is returned; later changes go through updateUiState copies.
     */
    override fun createInitialState(): MainUiState {
        return _uiState
    }

    /**
     * Errors that reach this handler are passed to ErrorHandler.processErrorSilent without any
     * state change or UI event.
     */
    override fun handleError(error: Throwable) {
        ErrorHandler.processErrorSilent(error)
    }

    /**
     * RefreshEvent reloads data here, while RetryEvent only emits MainAction.Refresh and leaves
     * any reload to whoever handles that event.
     */
    override fun onUiAction(action: HomeEvent) {
        when (action) {
            is HomeEvent.StoryClick -> openStory(action.story.storyId)
            // The only sender is the client card banner: it opens the QR code, or the profile when
            // there is none.
            is HomeEvent.OpenProfileEvent -> openQrCode()
            is HomeEvent.ButtonClick -> handleMainButton(action.button)
            is HomeEvent.OpenChatEvent -> openChat()
            is HomeEvent.ConnectUsClickEvent -> emitUiEvent(MainAction.OpenSellers)
            is HomeEvent.OpenSearchEvent -> emitUiEvent(MainAction.OpenSearch)
            is HomeEvent.SpecCategoryClickEvent -> emitUiEvent(MainAction.OpenSettings)
            is HomeEvent.ProductClick -> emitUiEvent(MainAction.OpenProductsInfo(action.article))
            is HomeEvent.OpenCartEvent -> emitUiEvent(MainAction.OpenCart)
            is HomeEvent.ShareAppClick -> shareApp(action.type)
            is HomeEvent.RefreshEvent -> reload()
            is HomeEvent.RetryEvent -> emitUiEvent(MainAction.Refresh)
            is HomeEvent.CloseEvent -> close()
            is HomeEvent.ChangeProductCartCount -> addBannerProductToCart(action.article, action.currentCount, action.newCount)
        }
    }

    override fun onCleared() {
        // The key passed here is the same instance used with getOrPut in subscribeForEvents, where
        // the chat event subscription is stored.
        Analytics.unregisterConsumer(this)
        super.onCleared()
    }

    private fun loadInformationBlock() {
        safeScope.launch {
            runCatching {
                val infoBlock = getInformationBlockUseCase.getInformationBlock()
                postReducer(ApplyInfoBlock(infoBlock))
            }.onFailure {
                // On failure the block is cleared rather than left stale, so a failed reload also
                // hides any information block shown before.
                postReducer(ClearInfoBlock)
                ErrorHandler.processErrorSilent(it)
            }
        }
    }

    /**
     * Called from loadSettings after the delivery type was set. When getDeliveryType().isDelivery
     * is true the request gets false and a null store id; otherwise it gets true and storeId,
     * always with groupType MAIN_SPECIAL_OFFERS.
     */
    private fun loadSpecialOffers(storeId: String) {
        safeScope.launch {
            runCatching {
                postReducer(SetSaving)
                // isNotDeliveryType is read twice and getDeliveryType once, each time from the
                // interactor's current value.
                val items = getItemsUseCase(
                    isNotDeliveryType(),
                    if (isNotDeliveryType()) storeId else null,
                    getDeliveryType(),
                    groupType = GroupType.MAIN_SPECIAL_OFFERS
                )
                postReducer(SetItemsSaved(items.products))
            }.onFailure {
                // ClearSaving hides the products block; the previously loaded product list stays
                // in state.
                postReducer(ClearSaving)
                emitUiEvent(MainAction.ProcessError(it))
            }
        }
    }

    private fun loadUltraTerritories() {
        // Runs on each store change; a failure is only logged and leaves the state unchanged.
        safeScope.launch {
            runCatching {
                getUltraTerritoriesUseCase.clearTerritories()
            }.onFailure {
                ErrorHandler.processErrorSilent(it)
            }
        }
    }

    /**
     * couponCount comes from the settings just loaded and is passed as-is to the buttons request.
     */
    private fun loadMainButtons(couponCount: Int) {
        safeScope.launch {
            runCatching {
                postReducer(SetLoading)
                val mainButtons = getButtonsForMainUseCase.getButtons(couponCount)
                // Arms close(): once buttons have loaded, the next CloseEvent emits
                // OpenNotifications a single time.
                isPendingNotificationOpen = true
                postReducer(SetFavorites(mainButtons))
            }.onFailure {
                // ClearLoading hides the buttons block entirely instead of keeping the old buttons
                // on screen.
                postReducer(ClearLoading)
                emitUiEvent(MainAction.ProcessError(it))
            }
        }
    }

    private fun loadSettings() {
        // Steps run in order inside one coroutine. Settings come first, the delivery type is
        // derived from them, then the cart widget, buttons and special offers are requested, since
        // those read the interactor's delivery type. loadMainButtons and loadSpecialOffers launch
        // their own coroutines, so their failures never reach the onFailure below.
        safeScope.launch {
            runCatching {
                postReducer(SetRefreshing)
                val settings = getSettingsUseCase.loadSettings(true)
                // Must come before reloadCartWidgetWithDeliveryType and loadSpecialOffers, which
                // read the delivery type this sets.
                updateDeliveryType(settings)
                reloadCartWidgetWithDeliveryType()
                postReducer(ApplySettings(settings))

                loadMainButtons(settings.couponCount)
                loadSpecialOffers(settings.storeId)

                // True only for a non-empty code that differs from the stored one; it ends up as
                // needCreateQrCode in the state.
                val isQrCodeChanged = saveQrCode(settings.qrCode)
                postReducer(ApplyQrCode(settings, isQrCodeChanged))

                trackSupportChat(settings.availableChatSupport)
            }.onFailure {
                // Catches any failure above, including one raised after buttons and offers were
                // already launched. HandleError shows a placeholder whose retry calls
                // reloadSettings.
                postReducer(HandleError(this@MainViewModel, it))
                ErrorHandler.processErrorSilent(it)
            }
        }
    }

    private fun loadTerritories() {
        // fetch and clearTerritories run concurrently through async. Awaiting both lets the catch
        // block see a failure from either, and as children of the same launch, a failure in one
        // cancels the other.
        safeScope.launch {
            try {
                val territoriesDef = async { fetchStore() }
                val ultraTerritoriesDef = async { fetchSettings() }
                territoriesDef.await()
                ultraTerritoriesDef.await()
            } catch (e: Throwable) {
                ErrorHandler.processErrorSilent(e)
            }
        }
    }

    private fun close() {
        // Emits OpenNotifications only when buttons have loaded since the last close; the flag is
        // reset first, so repeated close events emit nothing more.
        if (isPendingNotificationOpen) {
            isPendingNotificationOpen = false
            emitUiEvent(MainAction.OpenNotifications)
        }
    }

    private fun openStory(storyId: String) {
        emitUiEvent(MainAction.OpenStory(storyId))
    }

    /**
     * withLoading is false after a story closes, so the list updates without the loading indicator
     * flashing.
     */
    private fun refreshStories(withLoading: Boolean = true) {
        // Cancelling the previous job stops it from posting an outdated result after this newer
        // load.
        refreshJob?.cancel()

        refreshJob = safeScope.launch {
            if (withLoading) {
                postReducer(SetDeliveryLoading)
            }
            try {
                val result = getStoriesUseCase.loadStories(getDeliveryType())
                postReducer(SetDeliveryOptions(result))
            } catch (e: Throwable) {
                // Rethrown so that a cancel caused by a newer refreshStories call does not hide
                // the stories or emit an error event.
                if (e is CancellationException) throw e
                postReducer(ClearDeliveryLoading)
                emitUiEvent(MainAction.ProcessError(e))
            }
        }
    }

    private fun shareApp(screenName: String) {
        // Shows the full-screen loader while share info is fetched. On failure the loader is
        // cleared and a Refresh event is emitted instead of a ProcessError.
        safeScope.launch {
            runCatching {
                postReducer(SetFullscreen)
                val share = fetchShareAppInfoUseCase.fetchShareAppInfo(screenName)
                emitUiEvent(MainAction.OpenShareApp(share))
                postReducer(ClearFullscreen)
            }.onFailure {
                postReducer(ClearFullscreen)
                emitUiEvent(MainAction.Refresh)
                ErrorHandler.processErrorSilent(it)
            }
        }
    }

    private fun handleMainButton(main: ButtonForMain) {
        // The action is reported before dispatch, and only when it is non-null.
        main.buttonAction?.let {
            AnalyticsReporter.reportEventWithParam(AnalyticsEvent.BUTTONS_ON_MAIN, it.value)
        }

        when (main.buttonAction) {
            ButtonAction.SHOPS_ON_MAP -> emitUiEvent(MainAction.OpenShopsOnMap)
            ButtonAction.COUPONS -> emitUiEvent(MainAction.OpenCoupons)
            ButtonAction.SHARE_APP -> shareApp("Главная")
            ButtonAction.WEB_VIEW -> {
                // An empty buttonUrl means no event: WEB_VIEW or BROWSER with "" does nothing.
                val url = if (main.buttonUrl.isNotEmpty()) main.buttonUrl else null
                url?.let { emitUiEvent(MainAction.OpenWebview(it)) }
            }

            ButtonAction.BROWSER -> {
                val url = if (main.buttonUrl.isNotEmpty()) main.buttonUrl else null
                url?.let { emitUiEvent(MainAction.OpenBrowser(it)) }
            }

            ButtonAction.BOTTOM_SHEET -> {
                // BOTTOM_SHEET opens photoUrl as an image, not buttonUrl; an empty photoUrl does
                // nothing.
                val url = if (main.photoUrl.isNotEmpty()) main.photoUrl else null
                url?.let { emitUiEvent(MainAction.OpenImage(it)) }
            }

            ButtonAction.MENU -> emitUiEvent(MainAction.OpenProfile(main.profilePage))
            // Catalog-related actions switch the shared delivery type before navigating, as the
            // helpers below show.
            ButtonAction.OPEN_CATALOG -> selectDeliveryType(main.deliveryType)
            ButtonAction.PRODUCT_INFO -> openProduct(main.article, main.deliveryType)
            ButtonAction.OPEN_CATALOG_ARTICLES -> openArticles(main.articles, main.deliveryType)
            ButtonAction.OPEN_CATALOG_GROUP -> openGroup(main.groupCode, main.deliveryType)
            ButtonAction.SET_CART -> setCart(main.itemsForCart, main.deliveryType)
            ButtonAction.SET_CART_AND_OPEN_CART -> setCart(main.itemsForCart, main.deliveryType, true)
            ButtonAction.ACTION -> openActionCode(main.actionCode, main.deliveryType)
            else -> {}
        }
    }

    private fun selectDeliveryType(deliveryType: DeliveryType?) {
        // A null type ignores the click: neither the type changes nor the catalog opens.
        if (deliveryType != null) {
            deliverySettingsInteractor.setDeliveryType(deliveryType)
            emitUiEvent(MainAction.OpenCatalog)
        }
    }

    private fun openProduct(article: String, deliveryType: DeliveryType?) {
        // Unlike openArticles and openGroup, a null delivery type blocks both navigation and the
        // analytics report here.
        if (deliveryType != null) {
            deliverySettingsInteractor.setDeliveryType(deliveryType)
            emitUiEvent(MainAction.OpenProductInfoInCatalog(article))
            AnalyticsReporter.reportEventWithValue(AnalyticsEvent.PRODUCT_CARD, ProductParamValue.BUTTON_ON_MAIN)
        }
    }

    private fun openArticles(articles: List<String>, deliveryType: DeliveryType?) {
        // An empty list blocks navigation; a null delivery type only skips the switch.
        if (articles.isNotEmpty()) {
            deliveryType?.let { deliverySettingsInteractor.setDeliveryType(it) }
            emitUiEvent(MainAction.OpenArticles(articles))
        }
    }

    private fun openGroup(groupCode: String, deliveryType: DeliveryType?) {
        if (groupCode.isNotEmpty()) {
            deliveryType?.let { deliverySettingsInteractor.setDeliveryType(it) }
            emitUiEvent(MainAction.OpenGroup(groupCode))
        }
    }

    private fun openActionCode(actionCode: String, deliveryType: DeliveryType?) {
        // There is no guard here, so an empty actionCode is still sent in OpenAction.
        deliveryType?.let { deliverySettingsInteractor.setDeliveryType(it) }
        emitUiEvent(MainAction.OpenAction(actionCode))
    }

    private fun setCart(
        cartItems: List<CartItem>,
        deliveryType: DeliveryType?,
        openCart: Boolean = false
    ) {
        // Switched synchronously before the coroutine starts, so the type changes even if the cart
        // update later fails.
        deliveryType?.let { deliverySettingsInteractor.setDeliveryType(it) }

        safeScope.launch {
            runCatching {
                // SetHidden raises isLoading while the cart is written, and SetVisible clears it
                // on both success and failure.
                postReducer(SetHidden)
                setCartUseCase.updateCartProducts(cartItems)
                postReducer(SetVisible)
                AnalyticsReporter.reportEventWithValue(AnalyticsEvent.ADD_TO_CART, ProductParamValue.BUTTON_ON_MAIN)

                // The cart widget refresh, the analytics report and opening the cart happen only
                // after a successful update.
                reloadCartWidgetWithDeliveryType()
                if (openCart) {
                    emitUiEvent(MainAction.OpenCart)
                }
            }.onFailure {
                postReducer(SetVisible)
                emitUiEvent(MainAction.ProcessError(it))
            }
        }
    }

    /**
     * Optimistic update: the banner shows newCount before the request, and oldCount is written
     * back if it fails. Example: going from 0 to 1 shows 1 at once, reports ADD_TO_CART for the
     * first add, and returns to 0 on error.
     */
    private fun addBannerProductToCart(orderProductCode: String, oldCount: Float, newCount: Float) {
        safeScope.launch {
            runCatching {
                updateBannerProductsCount(orderProductCode, newCount)

                // Only this one article is sent, with its new absolute count rather than a
                // difference.
                val cartItems = listOf(CartItem(orderProductCode, newCount))
                setCartUseCase.updateCartProducts(cartItems)

                // Only a change from 0 counts as an add for analytics; going from 1 to 2 is not
                // reported.
                if (oldCount == 0f) {
                    AnalyticsReporter.reportEventWithValue(
                        AnalyticsEvent.ADD_TO_CART,
                        ProductParamValue.PROMOTIONS_CAROUSEL
                    )
                }
            }.onFailure {
                updateBannerProductsCount(orderProductCode, oldCount)
                emitUiEvent(MainAction.ProcessError(it))
            }
        }
    }

    private fun subscribeForEvents() {
        // App events are collected in viewModelScope until the view model is cleared.
        getAppEventsFlowUseCase.appEvents().onEach { appEvent ->
            when (appEvent) {
                // Refreshes stories without the loading indicator.
                AppEvent.StoryClose -> refreshStories(false)
                is AppEvent.StoreChanged -> onStoreChanged(appEvent.store, appEvent.source)
                // Runs the retry that HandleError stored for network failures, which calls
                // reloadSettings; when the placeholder is null, nothing happens.
                AppEvent.InternetConnectionRestored -> uiStateFlow.value.noInternetPlaceholder?.invoke()
                is AppEvent.CartProductsChange -> reloadCartWidgetWithClient(appEvent.cartItems)
                else -> {}
            }
        }.launchIn(viewModelScope)

        // Chat events from the Analytics bus trigger an unread count reload. The disposable is
        // kept under this instance as the key, which Analytics.unregisterConsumer(this) in
        // onCleared uses.
        val disposable = Analytics.eventsFlow().ofType(ChatEvent::class.java)
            .subscribe { loadUnreadChatMessagesCount() }
        // getOrPut creates one CompositeDisposable per instance on first use and adds every later
        // subscription to it.
        Analytics.subscriptions().getOrPut(this) { io.reactivex.disposables.CompositeDisposable() }.add(disposable)
    }

    /**
     * Re-runs only settings and territory clearing; stories, the information block and the unread
     * count are not reloaded on a store change.
     */
    private fun onStoreChanged(store: Store, source: SelectStoreSource) {
        // Shows or hides the cart button from the new store right away; ApplySettings sets it
        // again from the loaded settings.
        postReducer(SetCatalogAvailable(store))
        loadUltraTerritories()
        loadSettings()

        AnalyticsReporter.reportEventWithParams(
            AnalyticsEvent.STORE_SELECTED,
            source.paramValue,
            store.name
        )
    }

    private fun updateBannerProductsCount(orderProductCode: String, count: Float) {
        // Only the first product with a matching article changes. Example: products A and B with
        // code B and count 3 give A, then B with countInCart 3; an unknown code returns early and
        // leaves the state untouched.
        val goods = uiStateFlow.value.products.toMutableList()
        val index = goods.indexOfFirst { it.article == orderProductCode }
        if (index == -1) return

        val old = goods[index]
        goods[index] = old.copy(countInCart = count)

        updateUiState { copy(products = goods) }
    }

    private fun reloadCartWidgetWithDeliveryType() {
        // Launched separately so callers don't wait; the delivery type is read when the coroutine
        // runs.
        safeScope.launch {
            getCartWidgetUseCase.setDeliveryTypeAndNotify(deliverySettingsInteractor.deliveryType)
        }
    }

    /**
     * Full refresh used at start and on RefreshEvent; each loader handles its own errors, so one
     * failure does not stop the others.
     */
    private fun reload() {
        loadSettings()
        refreshStories()
        loadInformationBlock()
        loadUnreadChatMessagesCount()
    }

    /**
     * Each product whose article appears in cartItems takes that item's count, and the rest keep
     * theirs. Example: products A with 1 and B with 0 plus cartItems [B with 2] give A with 1 and
     * B with 2.
     */
    private fun reloadCartWidgetWithClient(cartItems: List<CartItem>) {
        val goods = uiStateFlow.value.products

        val updatedGoods = goods.map { product ->
            val newCartItem = cartItems.firstOrNull { it.article == product.article }
            if (newCartItem != null) {
                product.copy(countInCart = newCartItem.count)
            } else {
                product
            }
        }

        // The received cartItems list replaces the state's cart list as a whole.
        updateUiState { copy(products = updatedGoods, cartItems = cartItems) }
        reloadCartWidgetWithDeliveryType()
    }

    private fun openQrCode() {
        // Reported on every tap, before settings are loaded and even if loading later fails.
        AnalyticsReporter.reportEvent(AnalyticsEvent.CLIENT_CARD)

        safeScope.launch {
            runCatching {
                // An empty QR code opens the profile instead; a failed load only logs and opens
                // nothing.
                val settings = getSettingsUseCase.loadSettings(false)
                if (settings.qrCode.isNotEmpty()) {
                    emitUiEvent(MainAction.OpenQrCode)
                } else {
                    emitUiEvent(MainAction.OpenProfile(null))
                }
            }.onFailure {
                ErrorHandler.processErrorSilent(it)
            }
        }
    }

    private fun openChat() {
        safeScope.launch {
            runCatching {
                val (userId, clients) = getUserIdWithStoreInfoUseCase.getUserIdWithStoreInfo()
                // With no clients the tap does nothing and reports nothing.
                if (clients.isNotEmpty()) {
                    AnalyticsReporter.reportEvent(AnalyticsEvent.CHAT_CLICK)
                    emitUiEvent(MainAction.OpenChat(userId, clients))
                }
            }.onFailure { e ->
                AnalyticsReporter.reportEventWithParams(
                    AnalyticsEvent.CHAT_CLICK,
                    ProductParamValue.ERROR.paramValue,
                    e.message ?: ""
                )
                // Before this logging, the failure is reported as CHAT_CLICK with the error value
                // and the message, or "" when the message is null.
                ErrorHandler.processErrorSilent(e)
            }
        }
    }

    private fun getDeliveryType(): DeliveryType = deliverySettingsInteractor.deliveryType

    /**
     * True when the current delivery type's isDelivery is false; loadSpecialOffers uses it to
     * decide whether to send the store id.
     */
    private fun isNotDeliveryType() = !getDeliveryType().isDelivery

    private fun updateDeliveryType(settings: Settings) {
        // Picks the first available catalog in a fixed priority: delivery, then ultra, then
        // discounter. Example: ultra and discounter both available gives ULTRA, and none gives
        // UNAVAILABLE. This overwrites any type a button set earlier.
        deliverySettingsInteractor.setDeliveryType(when {
            settings.availableDeliveryCatalog -> DeliveryType.DELIVERY
            settings.availableUltraCatalog -> DeliveryType.ULTRA
            settings.availableDiscounterCatalog -> DeliveryType.STORE
            else -> DeliveryType.UNAVAILABLE
        })
    }

    // Stores a new QR code and reports whether it differs from the saved one.
    private fun saveQrCode(qrCode: String): Boolean {
        // An empty code is never stored and reports no change, so a previously saved code is kept.
        return if (qrCode.isNotEmpty()) {
            if (getQrCodeUseCase.getQrCode() != qrCode) {
                setQrCodeUseCase.setQrCode(qrCode)
                true
            } else false
        } else false
    }

    private fun trackSupportChat(isAvailable: Boolean) {
        if (!isSupportChatEventSent) {
            isSupportChatEventSent = true
            AnalyticsReporter.reportEventWithValue(
                AnalyticsEvent.SUPPORT_CHAT,
                if (isAvailable) ProductParamValue.AVAILABLE else ProductParamValue.NOT_AVAILABLE
            )
        }
    }

    private fun loadUnreadChatMessagesCount() {
        safeScope.launch {
            runCatching {
                // Called at start, on every full reload and for each chat event from the Analytics
                // bus.
                val unreadCount = getUnreadChatMessagesCountUseCase.getUnreadChatMessages()
                postReducer(SetPageCount(unreadCount))
            }.onFailure {
                ErrorHandler.processErrorSilent(it)
            }
        }
    }


    private suspend fun fetchStore() = getTerritoriesUseCase.fetch()

    private suspend fun fetchSettings() = getUltraTerritoriesUseCase.clearTerritories()

    /** Applies one of the reducers below to the state. */
    internal fun postReducer(reducer: (MainUiState) -> MainUiState) = updateUiState { reducer(this) }

    /**
     * Entry point for the retry actions in HandleError; it re-runs only loadSettings, not the
     * stories or the information block.
     */
    fun reloadSettings() = loadSettings()

    class ApplyInfoBlock(private val infoBlock: InformationBlockContainer) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // Keeps the block only when showBlock is true; otherwise it clears it, with the same
            // result as ClearInfoBlock.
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
            // Sets the chat unread count, which is separate from personalMessagesCount set by
            // PagesCollector.SetPages.
            return state.copy(unreadMessagesCount = pageCount)
        }
    }

    class SetItems(private val items: List<Product>) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(products = items)
        }
    }

    class SetCatalogAvailable(private val store: Store) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // Cart button visibility follows whether the store's catalog is available.
            return state.copy(cartBtnIsVisible = store.isCatalogAvailable)
        }
    }

    object SetLoading : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(buttonsIsLoading = true)
        }
    }

    class SetFavorites(private val favorites: List<ButtonForMain>) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // Visibility follows the list, so an empty button list hides the block even on
            // success.
            return state.copy(buttonsIsLoading = false, buttons = favorites, buttonsIsVisible = favorites.isNotEmpty())
        }
    }

    object ClearLoading : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(buttonsIsLoading = false, buttonsIsVisible = false)
        }
    }

    object SetRefreshing : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // Clears both placeholders at the start of each settings load so an old error does not
            // stay on screen while retrying.
            return state.copy(isLoading = true, noInternetPlaceholder = null, errorPlaceholder = null, titleIsLoading = true)
        }
    }

    class ApplySettings(private val settings: Settings) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // Sets the title and the cart button; title loading ends later in ApplyQrCode or
            // HandleError.
            return state.copy(storeTitle = settings.storeName, cartBtnIsVisible = settings.isCatalogAvailable)
        }
    }

    class ApplyQrCode(private val settings: Settings, private val refreshing: Boolean) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // Ends the loading started by SetRefreshing. The refreshing argument is the
            // isQrCodeChanged flag from saveQrCode, stored as needCreateQrCode.
            return state.copy(
                isLoading = false,
                titleIsLoading = false,
                qrCode = settings.qrCode,
                needCreateQrCode = refreshing,
                shareBlock = settings.shareAppBlock,
                chatBtnIsVisible = settings.availableChatSupport
            )
        }
    }

    /**
     * Keeps the view model so the retry callbacks placed in the state can call reloadSettings.
     */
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
            // Exactly one placeholder is set: an IOException gives noInternetPlaceholder and any
            // other error gives errorPlaceholder, both retrying through reloadSettings. The share
            // block and chat button are hidden as well.
            val action = RetryAction(viewModel)
            return state.copy(
                isLoading = false,
                noInternetPlaceholder = action.takeIf { error is IOException },
                errorPlaceholder = RetryAlternateAction(viewModel).takeIf { error !is IOException },
                titleIsLoading = false,
                shareBlock = null,
                chatBtnIsVisible = false
            )
        }
    }

    /**
     * Posts a SetPages reducer for each value collected; emit forwards to the view model's
     * postReducer.
     */
    class PagesCollector(private val viewModel: MainViewModel) : FlowCollector<Long> {

        class SetPages(private val value: Long) : (MainUiState) -> MainUiState {
            override fun invoke(state: MainUiState): MainUiState {
                return state.copy(personalMessagesCount = value.toInt())
            }
        }

        override suspend fun emit(value: Long) {
            viewModel.postReducer(SetPages(value))
        }
    }

    object SetSaving : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // Marks products as loading while special offers are requested.
            return state.copy(productsIsLoading = true)
        }
    }

    class SetItemsSaved(private val items: List<Product>) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // The products show only when at least one came back. An empty result counts as none.
            return state.copy(productsIsLoading = false, products = items, productsIsVisible = items.isNotEmpty())
        }
    }

    object ClearSaving : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            return state.copy(productsIsLoading = false, productsIsVisible = false)
        }
    }

    /**
     * Loads stories for DeliveryType.UNAVAILABLE regardless of the current type, and suspends in
     * the caller's coroutine rather than launching its own like refreshStories.
     */
    private suspend fun loadDeliveryType(showLoading: Boolean){
        if (showLoading) {
            postReducer(SetDeliveryLoading)
        }

        try {
            val deliveryOptions = getStoriesUseCase.loadStories(DeliveryType.UNAVAILABLE)

            postReducer(SetDeliveryOptions(deliveryOptions))
        } catch (ex: Throwable) {
            postReducer(ClearDeliveryLoading)
            emitUiEvent(MainAction.ProcessError(ex))
        }
    }

    object SetDeliveryLoading : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // This object, SetDeliveryOptions and ClearDeliveryLoading drive the stories block
            // fields.
            return state.copy(storiesIsLoading = true)
        }
    }

    class SetDeliveryOptions(private val deliveryOptions: List<Story>) : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // storiesIsVisible follows the list, so an empty result hides the block.
            return state.copy(
                storiesIsLoading = false,
                stories = deliveryOptions,
                storiesIsVisible = deliveryOptions.isNotEmpty()
            )
        }
    }

    object ClearDeliveryLoading : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // Previous stories are kept, but storiesIsVisible is set to false so they are not
            // shown.
            return state.copy(storiesIsLoading = false, storiesIsVisible = false)
        }
    }

    object SetHidden : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // SetHidden and SetVisible only toggle isLoading; setCart wraps the cart update with
            // them.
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
            // Same effect as SetVisible and ClearFullscreen: clears isLoading only.
            return state.copy(isLoading = false)
        }
    }

    object SetFullscreen : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // Used by shareApp around the share info request; it toggles the same isLoading flag
            // as SetRefreshing and SetHidden.
            return state.copy(isLoading = true)
        }
    }

    object ClearFullscreen : (MainUiState) -> MainUiState {
        override fun invoke(state: MainUiState): MainUiState {
            // ClearFullscreen runs on both the success and failure paths of shareApp.
            return state.copy(isLoading = false)
        }
    }
}
