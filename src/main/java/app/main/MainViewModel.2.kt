package app.main

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.ChatEvent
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
import app.settings.GetSettingsUseCase
import app.territory.TerritoryCleaner
import app.territory.TerritoryFetcher
import app.ui.base.BaseViewModel
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.domain.model.SelectStoreSource
import gb.cydatra.domain.model.Settings
import gb.cydatra.domain.model.Store
import gb.cydatra.domain.model.button.ButtonAction
import gb.cydatra.domain.model.button.ButtonForMain
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.enums.DeliveryType
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainViewModel(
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
) : BaseViewModel<MainUiState, HomeEvent, MainAction>() {

    private val _uiState = MainUiState()
    private var refreshJob: Job? = null
    /**
     * This makes the support chat event go out at most once per instance, although loadSettings
     * runs again on every refresh and store change.
     */
    private var isSupportChatEventSent = false

    // Set once the main buttons have loaded; consumed by the close action.
    private var isPendingNotificationOpen: Boolean = false

    /**
     * Territories are loaded only here, not on refresh or store change.
     */
    init {
        subscribeForEvents()
        reload()
        loadTerritories()

        // The count collection runs until the scope ends. After a failure it stops and does not
        // restart.
        safeScope.launch {
            runCatching {
                getPersonalMessagesCountFlowUseCase.getMessageCountFlow().collect { count ->
                    postState { copy(couponsCount = count) }
                }
            }.onFailure {
                ErrorHandler.processErrorSilent(it)
            }
        }

        safeScope.launch {
            runCatching {
                loadPersonalMessagesToStorageUseCase.loadPersonalMessagesToStorage()
            }.onFailure {
                ErrorHandler.processErrorSilent(it)
            }
        }
    }

    /**
     * The same instance held in _uiState is returned; later changes go through postState copies.
     */
    override fun createInitialState(): MainUiState {
        return _uiState
    }

    /**
     * Errors passed here are only logged, never shown.
     */
    override fun handleError(error: Throwable) {
        ErrorHandler.processErrorSilent(error)
    }

    override fun handleAction(action: HomeEvent) {
        when (action) {
            is HomeEvent.OpenStoryEvent -> openStory(action.storyArticle)
            is HomeEvent.OpenProfileEvent -> sendEvent(MainAction.OpenProfileEvent)
            is HomeEvent.OpenAllStoriesEvent -> sendEvent(MainAction.OpenStoryEvent(action.story.storyId))
            is HomeEvent.OpenMainButtonEvent -> handleMainButton(action.mainButton)
            is HomeEvent.OpenClientCardEvent -> openQrCode()
            is HomeEvent.OpenChatEvent -> openChat()
            is HomeEvent.OpenSearchEvent -> sendEvent(MainAction.OpenSearchEvent)
            is HomeEvent.ShareAppEvent -> shareApp(action.screenScreen)
            is HomeEvent.RefreshEvent -> reload()
            is HomeEvent.CloseEvent -> close()
            is HomeEvent.BannerCartEvent -> addBannerProductToCart(action.goodsCode, action.currentCount, action.newCount)
        }
    }

    override fun onCleared() {
        Analytics.unregister(this)
        super.onCleared()
    }

    private fun loadInformationBlock() {
        safeScope.launch {
            runCatching {
                val infoBlock = getInformationBlockUseCase.getInformationBlock()
                postState { copy(advertisement = infoBlock) }
            }.onFailure {
                // The advertisement is cleared so a block from an earlier load is not kept after a
                // failed refresh.
                postState { copy(advertisement = null) }
                ErrorHandler.processErrorSilent(it)
            }
        }
    }

    private fun loadSpecialOffers(storeId: String) {
        safeScope.launch {
            runCatching {
                postState { copy(isExtendedRefreshing = true) }
                // The first two arguments depend on the delivery type: for non-delivery types the
                // store id is passed, and for delivery it is null.
                val items = getItemsUseCase.getItems(
                    isNotDeliveryType(),
                    if (isNotDeliveryType()) storeId else null,
                    getDeliveryType(),
                    groupType = GroupType.MAIN_SPECIAL_OFFERS
                )
                postState { copy(extendedItems = items.products, isExtendedRefreshing = false) }
            }.onFailure {
                postState { copy(isExtendedRefreshing = false) }
                // Unlike the settings failure, this one is passed to the screen instead of only
                // being logged.
                sendEvent(MainAction.ProcessException(it))
            }
        }
    }

    private fun loadUltraTerritories() {
        safeScope.launch {
            runCatching {
                getUltraTerritoriesUseCase.setTerritory()
            }.onFailure {
                ErrorHandler.processErrorSilent(it)
            }
        }
    }

    private fun loadMainButtons(couponCount: Int) {
        safeScope.launch {
            runCatching {
                postState { copy(isMainButtonsLoading = true) }
                val mainButtons = getButtonsForMainUseCase.getButtons(couponCount)
                // Each successful button load arms one notifications opening for the next close; a
                // failed load leaves the flag as it was.
                isPendingNotificationOpen = true
                postState { copy(mainButtons = mainButtons, isMainButtonsLoading = false) }
            }.onFailure {
                postState { copy(isMainButtonsLoading = false) }
                sendEvent(MainAction.ProcessException(it))
            }
        }
    }

    /**
     * Order matters: updateDeliveryType must run before the cart widget reload and
     * loadSpecialOffers, because both read deliverySettingsInteractor.deliveryType. Buttons and
     * offers load in their own coroutines, so their failures never reach this onFailure.
     */
    private fun loadSettings() {
        safeScope.launch {
            runCatching {
                postState { copy(isRefreshing = true) }
                val settings = getSettingsUseCase.getSettings(true)
                updateDeliveryType(settings)
                reloadCartWidgetWithDeliveryType()
                postState { copy(settings = settings, isRefreshing = false) }

                loadMainButtons(settings.couponCount)
                loadSpecialOffers(settings.storeId)

                val isQrCodeChanged = saveQrCode(settings.qrCode)
                postState { copy(isQrCodeChanged = isQrCodeChanged) }

                trackSupportChat(settings.availableChatSupport)
            }.onFailure {
                postState { copy(isRefreshing = false) }
                ErrorHandler.processErrorSilent(it)
            }
        }
    }

    private fun loadTerritories() {
        safeScope.launch {
            try {
                // Both requests run concurrently. Territories are posted as soon as they arrive,
                // without waiting for the other call.
                val territoriesDef = async {
                    val territories = getTerritoriesUseCase.getTerritories()
                    postState { copy(territories = territories) }
                }
                val ultraTerritoriesDef = async { getUltraTerritoriesUseCase.setTerritory() }
                territoriesDef.await()
                ultraTerritoriesDef.await()
            } catch (e: Throwable) {
                ErrorHandler.processErrorSilent(e)
            }
        }
    }

    /**
     * This opens notifications at most once per button load; later closes do nothing until the
     * buttons load again.
     */
    private fun close() {
        if (isPendingNotificationOpen) {
            isPendingNotificationOpen = false
            sendEvent(MainAction.OpenNotificationsEvent)
        }
    }

    private fun openStory(storyId: String) {
        sendEvent(MainAction.OpenStoryInfoEvent(storyId))
    }

    /**
     * withLoading is false after a story is closed, so the list refreshes without a loading
     * indicator.
     */
    private fun refreshStories(withLoading: Boolean = true) {
        // The previous stories request is cancelled, so an older response cannot overwrite a newer
        // one.
        refreshJob?.cancel()

        refreshJob = safeScope.launch {
            if (withLoading) {
                postState { copy(isStoriesRefreshing = true) }
            }
            try {
                val result = getStoriesUseCase.getStories(getDeliveryType())
                postState { copy(isStoriesRefreshing = false, stories = result.stories) }
            } catch (e: Throwable) {
                ErrorHandler.processErrorSilent(e)
            }
        }
    }

    private fun shareApp(screenName: String) {
        safeScope.launch {
            runCatching {
                postState { copy(isShareAppLoading = true) }
                val share = fetchShareAppInfoUseCase.fetchShareAppInfo(screenName)
                sendEvent(MainAction.ShareAppEvent(share))
                postState { copy(isShareAppLoading = false) }
            }.onFailure {
                postState { copy(isShareAppLoading = false) }
                // After a failed share, the screen is also asked to refresh.
                sendEvent(MainAction.RefreshEvent)
                ErrorHandler.processErrorSilent(it)
            }
        }
    }

    private fun handleMainButton(main: ButtonForMain) {
        main.buttonAction?.let {
            // The event is reported for every button with an action, including ones that then open
            // nothing because of an empty URL.
            AnalyticsReporter.reportEventWithParam(AnalyticsEvent.BUTTONS_ON_MAIN, it.value)
        }

        when (main.buttonAction) {
            ButtonAction.SHOPS_ON_MAP -> sendEvent(MainAction.OpenShopsOnMapEvent)
            ButtonAction.COUPONS -> sendEvent(MainAction.OpenCouponsEvent)
            ButtonAction.SHARE_APP -> shareApp("Главная")
            ButtonAction.WEB_VIEW -> {
                // An empty URL means no navigation.
                val url = if (main.buttonUrl.isNotEmpty()) main.buttonUrl else null
                url?.let { sendEvent(MainAction.OpenWebViewEvent(it)) }
            }

            ButtonAction.BROWSER -> {
                val url = if (main.buttonUrl.isNotEmpty()) main.buttonUrl else null
                url?.let { sendEvent(MainAction.OpenBrowserEvent(it)) }
            }

            ButtonAction.BOTTOM_SHEET -> {
                // The bottom sheet uses photoUrl, not buttonUrl; an empty value opens nothing.
                val url = if (main.photoUrl.isNotEmpty()) main.photoUrl else null
                url?.let { sendEvent(MainAction.OpenImageEvent(it)) }
            }

            ButtonAction.MENU -> sendEvent(MainAction.OpenMenuEvent(main.profilePage))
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

    /**
     * Without a delivery type nothing happens. The articles, group and action handlers still
     * navigate and keep the current type.
     */
    private fun selectDeliveryType(deliveryType: DeliveryType?) {
        if (deliveryType != null) {
            deliverySettingsInteractor.deliveryType = deliveryType
            sendEvent(MainAction.OpenCatalogEvent)
        }
    }

    /**
     * Both the navigation and the product card event need a delivery type.
     */
    private fun openProduct(article: String, deliveryType: DeliveryType?) {
        if (deliveryType != null) {
            deliverySettingsInteractor.deliveryType = deliveryType
            sendEvent(MainAction.OpenProductEvent(article))
            AnalyticsReporter.reportEventWithValue(AnalyticsEvent.PRODUCT_CARD, ProductParamValue.BUTTON_ON_MAIN)
        }
    }

    private fun openArticles(articles: List<String>, deliveryType: DeliveryType?) {
        if (articles.isNotEmpty()) {
            deliveryType?.let { deliverySettingsInteractor.deliveryType = it }
            sendEvent(MainAction.OpenSearchResultsEvent(articles))
        }
    }

    private fun openGroup(groupCode: String, deliveryType: DeliveryType?) {
        if (groupCode.isNotEmpty()) {
            deliveryType?.let { deliverySettingsInteractor.deliveryType = it }
            sendEvent(MainAction.OpenGroupEvent(groupCode))
        }
    }

    /**
     * This navigates even when actionCode is empty.
     */
    private fun openActionCode(actionCode: String, deliveryType: DeliveryType?) {
        deliveryType?.let { deliverySettingsInteractor.deliveryType = it }
        sendEvent(MainAction.OpenActionEvent(actionCode))
    }

    private fun setCart(
        cartItems: List<CartItem>,
        deliveryType: DeliveryType?,
        openCart: Boolean = false
    ) {
        // The delivery type is set before the coroutine starts, so the widget reload after the
        // cart update sees it.
        deliveryType?.let { deliverySettingsInteractor.deliveryType = it }

        safeScope.launch {
            runCatching {
                postState { copy(isUpdatingCart = true) }
                setCartUseCase.setCartAndUpdateWidget(cartItems)
                postState { copy(isUpdatingCart = false) }
                AnalyticsReporter.reportEventWithValue(AnalyticsEvent.ADD_TO_CART, ProductParamValue.BUTTON_ON_MAIN)

                reloadCartWidgetWithDeliveryType()
                if (openCart) {
                    sendEvent(MainAction.OpenCart)
                }
            }.onFailure {
                postState { copy(isUpdatingCart = false) }
                sendEvent(MainAction.ProcessException(it))
            }
        }
    }

    /**
     * The count is updated on screen before the cart call; if the call fails it is set back to
     * oldCount. ADD_TO_CART is reported only when the product goes from zero, so 0 → 1 is reported
     * and 1 → 2 is not.
     */
    private fun addBannerProductToCart(orderProductCode: String, oldCount: Float, newCount: Float) {
        safeScope.launch {
            runCatching {
                updateBannerProductsCount(orderProductCode, newCount)

                // Only this one product is sent, with its new total count rather than the
                // difference.
                val cartItems = listOf(CartItem(orderProductCode, newCount))
                setCartUseCase.setCartAndUpdateWidget(cartItems)

                if (oldCount == 0f) {
                    AnalyticsReporter.reportEventWithValue(
                        AnalyticsEvent.ADD_TO_CART,
                        ProductParamValue.PROMOTIONS_CAROUSEL
                    )
                }
            }.onFailure {
                updateBannerProductsCount(orderProductCode, oldCount)
                sendEvent(MainAction.ProcessException(it))
            }
        }
    }

    private fun subscribeForEvents() {
        getAppEventsFlowUseCase.execute().onEach { appEvent ->
            when (appEvent) {
                AppEvent.StoryClose -> refreshStories(false)
                is AppEvent.StoreChanged -> onStoreChanged(appEvent.store, appEvent.source)
                // Only runs the placeholder callback currently held in state, if any.
                AppEvent.InternetConnectionRestored -> uiState.value.noInternetPlaceholder?.invoke()
                is AppEvent.CartProductsChange -> reloadCartWidgetWithClient(appEvent.cartItems)
                else -> {}
            }
        }.launchIn(viewModelScope)

        // Chat events from the Analytics bus trigger an unread count reload. The disposable is
        // kept under this instance as the key, which Analytics.unregister(this) in onCleared uses.
        val disposable = Analytics.events().ofType(ChatEvent::class.java)
            .subscribe { loadUnreadChatMessagesCount() }
        Analytics.subscriptions().getOrPut(this) { io.reactivex.disposables.CompositeDisposable() }.add(disposable)
    }

    /**
     * A store change reloads ultra territories and settings. Settings then reload the buttons,
     * special offers and cart widget.
     */
    private fun onStoreChanged(store: Store, source: SelectStoreSource) {
        postState { copy(store = store) }
        loadUltraTerritories()
        loadSettings()

        AnalyticsReporter.reportEventWithParams(
            AnalyticsEvent.STORE_SELECTED,
            source.paramValue,
            store.name
        )
    }

    private fun updateBannerProductsCount(orderProductCode: String, count: Float) {
        val goods = uiState.value.products.toMutableList()
        val index = goods.indexOfFirst { it.article == orderProductCode }
        // If the product is not in the current list, nothing is posted.
        if (index == -1) return

        val old = goods[index]
        goods[index] = old.copy(orderProductCount = count)

        postState { copy(products = goods) }
    }

    private fun reloadCartWidgetWithDeliveryType() {
        safeScope.launch {
            // The delivery type is read when this coroutine runs, not when it is scheduled.
            getCartWidgetUseCase.reloadCartWidget(deliverySettingsInteractor.deliveryType)
        }
    }

    private fun reload() {
        loadSettings()
        refreshStories()
        loadInformationBlock()
        loadUnreadChatMessagesCount()
    }

    /**
     * Only products found in cartItems change. A product missing from cartItems keeps its count;
     * it is not reset to zero. For example, if the products are A=2 and B=1 and cartItems holds
     * A=5, the result is A=5 and B=1.
     */
    private fun reloadCartWidgetWithClient(cartItems: List<CartItem>) {
        val goods = uiState.value.products

        val updatedGoods = goods.map { product ->
            val newCartItem = cartItems.firstOrNull { it.article == product.article }
            if (newCartItem != null) {
                product.copy(orderProductCount = newCartItem.count)
            } else {
                product
            }
        }

        postState { copy(products = updatedGoods) }
        reloadCartWidgetWithDeliveryType()
    }

    private fun openQrCode() {
        AnalyticsReporter.reportEvent(AnalyticsEvent.CLIENT_CARD)

        safeScope.launch {
            runCatching {
                val settings = getSettingsUseCase.getSettings(false)
                // If no QR code is set, the profile opens instead of the client card.
                if (settings.qrCode.isNotEmpty()) {
                    sendEvent(MainAction.OpenQrCodeEvent)
                } else {
                    sendEvent(MainAction.OpenMyProfileEvent)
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
                // With no clients the chat does not open and no click is reported.
                if (clients.isNotEmpty()) {
                    AnalyticsReporter.reportEvent(AnalyticsEvent.CHAT_CLICK)
                    sendEvent(MainAction.OpenChat(userId, clients))
                }
            }.onFailure { e ->
                AnalyticsReporter.reportEventWithParams(
                    AnalyticsEvent.CHAT_CLICK,
                    ProductParamValue.ERROR.paramValue,
                    e.message ?: ""
                )
                ErrorHandler.processErrorSilent(e)
            }
        }
    }

    private fun getDeliveryType(): DeliveryType = deliverySettingsInteractor.deliveryType

    private fun isNotDeliveryType() = !getDeliveryType().isDelivery()

    private fun updateDeliveryType(settings: Settings) {
        // Priority is DELIVERY, then ULTRA, then STORE. If both the delivery and ultra catalogs
        // are available, the result is DELIVERY.
        deliverySettingsInteractor.deliveryType = when {
            settings.availableDeliveryCatalog -> DeliveryType.DELIVERY
            settings.availableUltraCatalog -> DeliveryType.ULTRA
            settings.availableDiscounterCatalog -> DeliveryType.STORE
            else -> DeliveryType.UNAVAILABLE
        }
    }

    // Stores a new QR code and reports whether it differs from the saved one.
    private fun saveQrCode(qrCode: String): Boolean {
        // An empty code never replaces the stored one and counts as unchanged.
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
                val unreadCount = getUnreadChatMessagesCountUseCase.getUnreadChatMessages()
                postState { copy(unreadChatMessagesCount = unreadCount) }
            }.onFailure {
                ErrorHandler.processErrorSilent(it)
            }
        }
    }
}
