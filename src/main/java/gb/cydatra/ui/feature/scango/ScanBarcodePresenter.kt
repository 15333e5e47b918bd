/*
 * Shows the product found for a scanned barcode and lets the user change its cart quantity and
 * favorite state. Each scan is compared with the previous one, and a lookup runs only when the
 * code changed or a refresh was requested. The first product found becomes the current product,
 * which addToCart uses later. An empty or failed lookup shows the error state. On first attach the
 * presenter loads the cart widget, subscribes to events and loads settings, and a cart change
 * reloads the widget.
 */
package gb.cydatra.ui.feature.scango

import app.cart.UpdateCartProductsUseCase
import app.cart.SetCartDeliveryTypeAndNotifyUseCase
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import io.reactivex.disposables.Disposable
import goods.cart.GoodsView
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.Product
import gb.cydatra.model.CatalogInteractor
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.feature.base.RxPresenter
import app.cydatra.utils.Analytics
import delivery.DeliverySettingsInteractor
import app.di2.Schedulers2 as SchedulerProvider
import app.delivery4.GetSettingsUseCase
import app.di3.GetAppEventsFlowUseCase
import app.di3.GetGoodsByBarcodeUseCase
import app.di3.FavoriteToggler
import moxy.InjectViewState
import moxy.presenterScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@InjectViewState
class ScanBarcodePresenter internal constructor(
    private val catalogInteractor: CatalogInteractor,
    schedulerProvider: SchedulerProvider,
    private val getGoodsByBarcodeUseCase: GetGoodsByBarcodeUseCase,
    private val setFavoriteUseCase: FavoriteToggler,
    private val setCartUseCase: UpdateCartProductsUseCase,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val getCartWidgetUseCase: SetCartDeliveryTypeAndNotifyUseCase,
    private val getSettingsUseCase: GetSettingsUseCase
) : RxPresenter<GoodsView>(schedulerProvider) {

    /**
     * Set only when a lookup returns at least one product and never cleared, so after an empty
     * result addToCart still acts on the last product found.
     */
    private var currentProduct: Product? = null
    /**
     * Holds the barcode scanned before currentValue. onBarcodeScanned compares the two to detect a
     * repeated scan.
     */
    private var previousValue = ""
    private var currentValue = ""
    /**
     * Starts true so that the first scan is always looked up, even though both values are then
     * equal.
     */
    private var refreshPending = true
    private var notAvailableListener: Disposable? = null

    override fun onDestroy() {
        disposeAll(notAvailableListener)
        Analytics.unregisterConsumer(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadCartWidget()
        observeEvents()
        loadSettings()
    }

    private fun observeEvents() {
        // Errors reported by the not-available listener go straight to the view, and the
        // subscription is kept with the presenter's disposables.
        addDisposableFrom {
            catalogInteractor.createNotAvailableGoodsListener { viewState.showNotAvailableGoodError(it) }
        }

        // Each bottom-sheet close reloads the product for the current barcode. The collection
        // lives as long as presenterScope.
        getAppEventsFlowUseCase.appEvents()
            .filterIsInstance<AppEvent.BottomSheetClose>()
            .onEach { loadProduct() }
            .launchIn(presenterScope)
    }

    private fun showProduct(product: Product?) {
        product?.apply {
            viewState.setGood(this)
            currentProduct = this
        } ?: showEmptyState()
    }

    private fun logFavoriteAction(isFavorite: Boolean) {
        AnalyticsReporter.reportEventWithValue(
            if (isFavorite) AnalyticsEvent.ADD_TO_FAVORITES else AnalyticsEvent.REMOVE_FROM_FAVORITES,
            ProductParamValue.SCAN_BARCODE_SCREEN
        )
    }

    private fun logSearchResult(list: List<Product>? = null) {
        val status = if (list.isNullOrEmpty()) ProductParamValue.PRODUCT_IS_NOT_FOUND else ProductParamValue.PRODUCT_IS_FOUND
        AnalyticsReporter.reportEventWithValue(AnalyticsEvent.SCAN_BARCODE, status)
    }

    /**
     * currentValue is rescanned unchanged, so onBarcodeScanned sees equal values. Only the flag
     * set here lets the lookup run again.
     */
    fun rescan() {
        refreshPending = true
        onBarcodeScanned(currentValue)
    }

    /**
     * Forgets the scanned barcodes, so the next scan, even of the same code, is looked up.
     */
    fun rescanPlaceholder() {
        previousValue = ""
        currentValue = ""
        refreshPending = true
    }

    fun onBarcodeScanned(displayValue: String) {
        // Trace: the first scan "A" sets both values to "A" and runs because refreshPending is
        // true. A second "A" gives previous "A" and current "A", so it is ignored. Then "B" gives
        // previous "A" and current "B", so it is looked up.
        if (previousValue.isEmpty()) {
            currentValue = displayValue
            previousValue = currentValue
        } else {
            previousValue = currentValue
            currentValue = displayValue
        }

        // A repeated scan of the same barcode is ignored unless a refresh was requested
        if (previousValue != currentValue || refreshPending) {
            // Cleared before the lookup starts, so a repeat of the same code during or after this
            // lookup is skipped.
            refreshPending = false

            presenterScope.launch {
                kotlin.runCatching {
                    getGoodsByBarcodeUseCase.getGoodsByBarcode(displayValue)
                }.onSuccess { list ->
                    showProduct(list.firstOrNull())
                    logSearchResult(list)
                }.onFailure { error ->
                    viewState.showAlert(error)
                    showEmptyState()
                    // Called without a list, so the failure is reported as product not found.
                    logSearchResult()
                }
            }
        }
    }

    fun logProductCardClick() {
        AnalyticsReporter.reportEventWithValue(AnalyticsEvent.PRODUCT_CARD, ProductParamValue.SCAN_BARCODE_SCREEN)
    }

    fun addToCart(oldQuantity: Float, quantity: Float) {
        // With no product found yet, the call does nothing.
        val product = this@ScanBarcodePresenter.currentProduct ?: return

        presenterScope.launch {
            runCatching {
                setCartUseCase.updateCartProducts(listOf(CartItem(product.article, quantity)))
                // Only a first addition, from quantity zero, is reported. The report runs after
                // the update returns without throwing.
                if (oldQuantity == 0f) {
                    AnalyticsReporter.reportEventWithValue(AnalyticsEvent.ADD_TO_CART, ProductParamValue.SCAN_BARCODE_SCREEN)
                }
            }.onSuccess {
                loadCartWidget()
            }.onFailure {
                // A failed update reloads the product for the current barcode rather than showing
                // an error.
                loadProduct()
            }
        }
    }

    fun setFavorite(vendorCode: String, isFavorite: Boolean) {
        presenterScope.launch {
            // Logged before the toggle, so the event is reported even when the toggle fails.
            logFavoriteAction(isFavorite)
            runCatching {
                setFavoriteUseCase.toggleFavorite(vendorCode, isFavorite)
            }.onSuccess {
                viewState.setCurrentFavoriteState(it.isFavorite)
            }.onFailure {
                viewState.onChangeFavoriteError(it)
            }
        }
    }

    private fun loadSettings() {
        presenterScope.launch {
            runCatching {
                val settings = getSettingsUseCase.getSettings(false)
                // Settings failures are handled silently and leave the cart button visibility
                // unchanged.
                viewState.setCartBtnIsVisible(settings.isCatalogAvailable)
            }.onFailure { e ->
                ErrorHandler.processErrorSilent(e)
            }
        }
    }

    private fun getDeliveryType(): DeliveryType = deliverySettingsInteractor.deliveryType

    private fun loadCartWidget() {
        presenterScope.launch {
            runCatching {
                getCartWidgetUseCase.setDeliveryTypeAndNotify(getDeliveryType())
            }.onSuccess {
                viewState.handleCartWidgetState(it)
            }.onFailure {
                // The view receives null when the widget state cannot be obtained.
                viewState.handleCartWidgetState(null)
            }
        }
    }

    private fun showEmptyState() {
        viewState.onLoadGoodError()
    }

    /**
     * The lookup reuses currentValue but does not touch previousValue or refreshPending and sends
     * no search analytics.
     */
    fun loadProduct() {
        presenterScope.launch {
            runCatching {
                getGoodsByBarcodeUseCase
                    .getGoodsByBarcode(currentValue)
            }.onSuccess { list ->
                showProduct(list.firstOrNull())
            }.onFailure {
                showEmptyState()
            }
        }
    }
}
