/*
 * Drives the product detail screen for the vendor code in `payload`. On creation it loads the
 * product and settings, then decides whether the cart button is shown. It also listens to app-wide
 * cart change events so the shown count stays in sync. Favorite toggles run in `viewModelScope`
 * behind a progress flag. Cart updates are launched on the injected `applicationIoScope`; they
 * show the new count at once and put the old count back on failure. The mutable flags `ready` and
 * `favoriteUpdated` are read by `loadGoods` to decide whether the loaded state asks the count
 * control to refresh.
 */
package app.goodsinfo

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.ui.base.UiAction
import app.cart.UpdateCartProductsUseCase
import factory.GetGoodsInfoUseCase
import gb.cydatra.R
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.goods.GoodsInfo
import gb.cydatra.model.ErrorHandler
import gb.cydatra.ui.screen.goodsinfo.GoodsInfoPayload
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.delivery4.GetSettingsUseCase
import app.di3.FavoriteToggler
import app.di3.GetAppEventsFlowUseCase
import java.util.concurrent.CancellationException

class GoodsInfoViewModel internal constructor(
    private val payload: GoodsInfoPayload,
    private val applicationIoScope: CoroutineScope,
    private val setFavoriteUseCase: FavoriteToggler,
    private val getGoodsInfoUseCase: GetGoodsInfoUseCase,
    private val setCartUseCase: UpdateCartProductsUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase
) : BaseViewModel<GoodsInfoState, GoodsEffect, GoodsEvent>() {

    private val initialState = GoodsInfoState()

    /**
     * Holds the `isStopped` value last sent with `SetScreenStopped`; `loadGoods` reads it together
     * with `ready`.
     */
    private var favoriteUpdated = false
    private var currentGoods: GoodsInfo? = null
    /**
     * Starts true so the first successful load requests a count control refresh. `loadGoods`
     * clears it once goods are found, and `EmptyEvent` sets it again.
     */
    private var ready = true

    /**
     * Both calls only launch coroutines, so the initial state is in place before any load result
     * or cart event arrives.
     */
    init {
        loadGoods()
        observeCartChanges()
    }

    override fun createInitialState(): GoodsInfoState {
        return initialState
    }

    fun onAction(action: UiAction) {
        // Only `GoodsEvent` actions are accepted here; any other `UiAction` makes the cast throw
        // `ClassCastException`.
        onUiAction(action as GoodsEvent)
    }

    override fun handleError(ex: Throwable) {
        ErrorHandler.processErrorSilent(ex)
    }

    override fun onUiAction(uiAction: GoodsEvent) {
        when (uiAction) {
            is GoodsEvent.EmptyEvent -> ready = true
            is GoodsEvent.SetScreenStopped -> favoriteUpdated = uiAction.isStopped
            is GoodsEvent.OnFavoriteChanged -> setFavorite(uiAction.isFavorite)
            is GoodsEvent.ChangeCartGoods -> {
                addToCart(uiAction.currentCount, uiAction.newCount)
            }
        }
    }

    /**
     * Shows `newCount` before the use case call and restores `currentCount` if it throws. For
     * example, going from 2 to 3 with a failing update shows 3, then 2 again.
     */
    private fun addToCart(currentCount: Float, newCount: Float) {
        // restores the previous count if the coroutine fails outside the try block
        val handler = CoroutineExceptionHandler { _, e ->
            if (e !is CancellationException) {
                setCartCount(currentCount)
                handleError(e)
            }
        }
        applicationIoScope.launch(handler) {
            try {
                setCartCount(newCount)
                setCartUseCase.updateCartProducts(listOf(CartItem(payload.vendorCode, newCount)))

                // An exact comparison with `0f`, so `ADD_TO_CART` is reported only when the
                // product had no count before this change.
                if (currentCount == 0f)
                    AnalyticsReporter.reportEventWithValue(
                        AnalyticsEvent.ADD_TO_CART,
                        ProductParamValue.GOODS_INFO_SCREEN
                    )
            } catch (e: Throwable) {
                setCartCount(currentCount)
                emitUiEvent(GoodsEffect.ProcessError(e))
            }
        }
    }

    private fun logFavoriteEvent(isFavorite: Boolean) {
        val event = if (isFavorite)
            AnalyticsEvent.ADD_TO_FAVORITES
        else
            AnalyticsEvent.REMOVE_FROM_FAVORITES

        AnalyticsReporter.reportEventWithValue(
            event,
            ProductParamValue.GOODS_INFO_SCREEN
        )
    }

    /**
     * The analytics event is logged before the toggle, so it is reported even when the toggle
     * fails. On success the state takes `isFavorite` from the toggler's result, not from the
     * requested value.
     */
    private fun setFavorite(isFavorite: Boolean) {
        updateUiState { it.copy(isNeedProgress = true) }
        viewModelScope.launch {
            runCatching {
                logFavoriteEvent(isFavorite)
                setFavoriteUseCase.toggleFavorite(payload.vendorCode, isFavorite)
            }.onSuccess { favoriteState ->
                updateUiState {
                    it.copy(
                        isNeedProgress = false,
                        currentIsFavoriteState = favoriteState.isFavorite
                    )
                }
            }.onFailure { e ->
                reportError(e)
            }
        }
    }

    /**
     * Only the first entry of `goodsList` is used. When that list is empty, the state is still
     * filled from the result and a "not found" toast is emitted.
     */
    private fun loadGoods() {
        viewModelScope.launch {
            try {
                val res = getGoodsInfoUseCase(payload.vendorCode)
                val goodsList = res.goodsList.firstOrNull()

                val userSettings = getSettingsUseCase(force = false)
                // A bonus entry hides the button unless it is also from an action, and a
                // `productCartLimit` of `0.0` hides it. A null `goodsList` compares as not `0.0`,
                // so the remaining checks alone decide.
                val isCartBtnVisible =
                    userSettings.isCatalogAvailable
                            && !payload.info.isFromHistory
                            && !payload.info.isFromCoupon
                            && !(payload.info.isFromBonus && !payload.info.isFromAction)
                            && (goodsList?.productCartLimit != 0.0)

                currentGoods = goodsList

                updateUiState {
                    it.copy(
                        tags = res.tags,
                        goodsFullInfo = res,
                        isNeedUpdateCountControl = favoriteUpdated || ready,
                        isLoadGoodsInfoInProgress = false,
                        isNeedProgress = false,
                        isRatingsVisible = true,
                        canRateGoods = goodsList?.canRateGoods == true,
                        currentIsFavoriteState = goodsList?.isFavorite == true,
                        cartBtnIsVisible = isCartBtnVisible
                    )
                }

                AnalyticsReporter.reportEventWithValue(
                    AnalyticsEvent.RATE_PRODUCT_AVAILABILITY,
                    if (goodsList?.canRateGoods == true) ProductParamValue.USER_CAN_SAND_REPORT else ProductParamValue.USER_CANT_SAND_REPORT
                )

                // сбрасываем признаки
                if (goodsList != null && (favoriteUpdated || ready)) {
                    // Only `ready` is cleared; `favoriteUpdated` keeps its value until the next
                    // `SetScreenStopped` event.
                    ready = false
                }

                if (goodsList == null) {
                    emitUiEvent(GoodsEffect.ShowToast(R.string.goods_not_found))
                }
            } catch (e: Throwable) {
                updateUiState { it.copy(isNeedProgress = false) }
                // The retry callback starts a fresh `loadGoods` coroutine, which repeats both the
                // goods and the settings requests.
                emitUiEvent(GoodsEffect.ShowAlert(e, { loadGoods() }, true))
                handleError(e)
            }
        }
    }

    /**
     * Events that arrive before the goods are loaded find no first item and are ignored.
     * Collection runs until `viewModelScope` is cancelled.
     */
    private fun observeCartChanges() {
        getAppEventsFlowUseCase.appEvents()
            .filterIsInstance<AppEvent.CartProductsChange>()
            .onEach { event ->
                val goods = uiStateFlow.value.goodsFullInfo.goodsList.firstOrNull()
                if (goods != null) {
                    // Matches by `article` of the shown product; items for other products in the
                    // same event leave the count unchanged.
                    val article = event.cartItems.firstOrNull {
                        it.article == goods.article
                    }

                    if (article != null) {
                        setCartCount(article.count)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clears the progress flag set by `setFavorite` and hands the error to the silent handler.
     */
    private fun reportError(e: Throwable) {
        updateUiState { it.copy(isNeedProgress = false) }
        handleError(e)
    }

    /**
     * Rebuilds `goodsList` with at most one item, so `[A(count 1), B]` with `count` 3 becomes
     * `[A(count 3)]`, and an empty list stays empty.
     */
    private fun setCartCount(count: Float) {
        updateUiState { state ->
            state.copy(
                goodsFullInfo = state.goodsFullInfo.copy(
                    goodsList = state.goodsFullInfo.goodsList.firstOrNull()?.let {
                        listOf(it.copy(cartItemCount = count))
                    } ?: listOf()
                )
            )
        }
    }
}
