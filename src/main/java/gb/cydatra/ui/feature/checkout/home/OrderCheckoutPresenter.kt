/*
 * Drives the checkout screen. On first view attach it resets the delivery settings params, fetches
 * delivery settings, calculates totals, shows a saved contact and subscribes to events. The
 * delivery type is read from deliverySettingsInteractor each time it is needed, so every request
 * and branch follows the current selection. The promo code and the selected payment method are
 * kept in presenter fields and written into the order request held by clientInteractor before
 * makeOrder submits it. Rx work is registered through addDisposable or addDisposableFrom, the app
 * event flow runs in presenterScope, and the two event-bus subscriptions are stored in
 * Analytics.subscriptions() under this presenter and released in onDestroy.
 */
package gb.cydatra.ui.feature.checkout.home

import app.di3.GetAppEventsFlowUseCase
import app.di3.SendAppEventUseCase
import app.cart.SetCartDeliveryTypeAndNotifyUseCase
import io.reactivex.disposables.CompositeDisposable
import app.checkout.CheckoutView
import app.cydatra.utils.Analytics
import events.DeliveryTimeSelectedEvent as DeliveryTimeEvent
import analytics.PaymentMethodSelectedEvent
import gb.cydatra.R
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.CatalogInteractor
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.PersonContact
import gb.cydatra.model.api.exception.CustomNonFatalError
import gb.cydatra.model.api.response.ApplyPromoCodeResponse
import gb.cydatra.model.api.response.DeliveryInfo
import gb.cydatra.model.api.response.OrderInfo
import gb.cydatra.model.api.response.PaymentMethod
import gb.cydatra.model.api.response.UserPromoCode
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.feature.base.RxPresenter
import app.api.features.AnotherPersonContactStore
import app.api.features.CartTotalRepository
import app.api.features.DeliveryDateFormatter
import delivery.DeliverySettingsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import app.di2.Schedulers2

@InjectViewState
class OrderCheckoutPresenter internal constructor(
    private val clientInteractor: ClientInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val checkoutInteractor: CartTotalRepository,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    private val dateFormatter: DeliveryDateFormatter,
    private val personContactInteractor: AnotherPersonContactStore,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val getCartWidgetUseCase: SetCartDeliveryTypeAndNotifyUseCase,
    private val applicationIoScope: CoroutineScope,
    schedulerProvider: Schedulers2,
) : RxPresenter<CheckoutView>(schedulerProvider) {

    /**
     * Stays null until a PaymentMethodSelectedEvent arrives. While it is null, showOrderResult
     * always takes the showOrderDetails branch.
     */
    private var paymentMethod: PaymentMethod? = null
    /**
     * Holds the last code passed to applyPromoCode. It is sent to calculateTotal and copied into
     * the order request by makeOrder, and reset sets it back to "".
     */
    private var promoCode: String = ""

    /**
     * Requests totals for the current delivery type and promo code. Progress is shown on subscribe
     * and hidden after either success or error.
     */
    private fun calculateTotal() {
        val totalDisposable = checkoutInteractor.calculateTotal(deliveryType(), promoCode)
            .compose(singleTransformer())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribe({
                viewState.showTotals(it)
            }, {
                viewState.showError(it)
            })
        addDisposable(totalDisposable)
    }

    /**
     * A promo kept in memory takes precedence when its deliveryType equals the current type's
     * query value. Otherwise the promo list is loaded and the auto-using code with the highest
     * priority for this type is shown.
     */
    private fun applyMemoryPromo() {
        var promo = clientInteractor.getMemoryCopiedPromo()
        if (promo != null) {
            // A remembered promo for another delivery type is dropped, and control falls through
            // to the list lookup.
            if (deliveryType().queryValue() != promo.deliveryType) {
                promo = null
            }
            if (promo != null) {
                viewState.showPhone(promo.code)
                return
            }
        }
        addDisposableFrom {
            clientInteractor.getPromoCodesList()
                .map { list ->
                    var useCode: UserPromoCode? = null
                    // The comparison is strict, so the first code at the top priority wins.
                    // Example: candidate priorities 2, 5, 5 keep 2, then replace it with the first
                    // 5, and the second 5 does not replace that.
                    list.filter { it.isAutoUsing && deliveryType().queryValue() == it.deliveryType }
                        .forEach {
                            if (useCode == null) {
                                useCode = it
                            } else {
                                useCode?.let { code ->
                                    val priority = code.priority
                                    if (priority < it.priority) {
                                        useCode = it
                                    }
                                }
                            }
                        }
                    // When no code matches, this error goes to the empty error handler below, so
                    // the view is left unchanged.
                    return@map useCode ?: throw CustomNonFatalError("Priority is null")
                }.compose(singleTransformer())
                .subscribe({ code ->
                    viewState.showPhone(code.code)
                }, {
                    // no auto-applicable promo code: nothing to show
                })
        }
    }

    private fun subscribeToEvents() {

        getAppEventsFlowUseCase.appEvents().onEach {
            // Reloading the settings re-renders the delivery section and runs applyMemoryPromo
            // again.
            if (it == AppEvent.ApplyDeliverySettings) {
                loadDeliverySettings()
            }
        }.launchIn(presenterScope)

        val deliveryTime = Analytics.eventsFlow()
            .ofType(DeliveryTimeEvent::class.java)
            .subscribe(Analytics.EventBusConsumer<DeliveryTimeEvent> {
                // The time is applied only when settingsParams is non-null. A missing start or end
                // time becomes an empty string.
                deliverySettingsInteractor.settingsParams?.let { params ->
                    applyDeliveryTime(params.deliveryStartTime.orEmpty(), params.deliveryEndTime.orEmpty())
                }
            })
        // The container is created lazily and stored under this presenter, so onDestroy can
        // dispose everything through Analytics.unregisterConsumer(this).
        var disposables = Analytics.subscriptions()[this]
        if (disposables == null) {
            disposables = CompositeDisposable()
            Analytics.subscriptions()[this] = disposables
        }
        disposables.add(deliveryTime)


        val payment = Analytics.eventsFlow()
            .ofType(PaymentMethodSelectedEvent::class.java)
            .subscribe(Analytics.EventBusConsumer<PaymentMethodSelectedEvent> {
                // The method is stored for showOrderResult and its value is written into the
                // shared order request, so makeOrder sends it.
                paymentMethod = it.paymentMethod
                getOrderExtendedRequest()?.paymentMethod = it.paymentMethod.value
                viewState.showTitle(it.paymentMethod.presentation)
            })
        // The map is read again. The container saved for the first subscription is normally found,
        // so both subscriptions share it.
        disposables = Analytics.subscriptions()[this]
        if (disposables == null) {
            disposables = CompositeDisposable()
            Analytics.subscriptions()[this] = disposables
        }
        disposables.add(payment)
    }

    private fun showOrderResult(response: OrderInfo) {
        // Example: an online method with a non-empty paymentUrl leads to showOrderInfo. An offline
        // method, an empty URL or no selected method leads to showOrderDetails.
        if (paymentMethod?.isPaymentOnline() == true && response.paymentUrl.isNotEmpty()) {
            viewState.showOrderInfo(response)
        } else {
            viewState.showOrderDetails(response)
        }
    }

    private fun showContact() {
        personContactInteractor.loadAnotherPersonContact()?.let {
            viewState.showContact(it)
        }
    }

    /**
     * Used for both DELIVERY and ULTRA. shippingDate becomes the first time slot, or "" when there
     * are none, and a missing codeTerritory is looked up as -1.
     */
    private fun applyDeliveryInfo(deliveryInfo: DeliveryInfo) {
        viewState.showMessage(deliveryInfo.shortAddress())
        viewState.showShippingResult(deliveryInfo.selectTimeButtonText, deliveryInfo.times.isEmpty())

        getOrderExtendedRequest()?.shippingDate = deliveryInfo.times.firstOrNull() ?: ""
        loadTerritoryDelivery(deliveryInfo.codeTerritory ?: -1)
        clientInteractor.fillOrderExtendedRequest(deliveryInfo.toPrevAddress())
    }

    private fun showPromoGift(response: ApplyPromoCodeResponse) {
        val gift = response.cart?.promoGift
        if (gift != null) {
            viewState.showPair(gift.vendorCode, response.fullDescription)
        } else {
            viewState.showLoading()
        }
    }

    /**
     * The message is shown only when non-empty. Whether the response succeeded then chooses
     * showClose or showDone.
     */
    private fun showPromoResponse(response: ApplyPromoCodeResponse) {
        val resultPromo = response.message
        if (resultPromo.isNotEmpty()) {
            viewState.showCouponResult(resultPromo, response.isSuccess)
        } else {
            viewState.showEmptyState()
        }
        if (response.isSuccess) {
            viewState.showClose()
        } else {
            viewState.showDone()
        }
    }

    /**
     * Only the start is stored as shippingDate. The label joins both formatted parts as "first -
     * second", and false is passed even though the settings paths pass whether the times list is
     * empty.
     */
    private fun applyDeliveryTime(dateStart: String, dateStop: String) {
        getOrderExtendedRequest()?.shippingDate = dateStart
        val dateRange = dateFormatter.formatDateRange(dateStart, dateStop)
        viewState.showShippingResult("${dateRange.first} - ${dateRange.second}", false)
    }

    /**
     * The code is stored before the request, so later totals and orders use it even if applying
     * fails. Totals are recalculated only on success, in doOnSuccess, which runs before the
     * success handler shows the response.
     */
    fun applyPromoCode(code: String) {
        promoCode = code
        addDisposableFrom {
            checkoutInteractor.applyPromoCode(deliveryType(), code)
                .compose(singleTransformer())
                .doOnSubscribe {
                    viewState.showRetry()
                    viewState.showPaymentMethods()
                }
                .doAfterTerminate {
                    viewState.hideLoading()
                    viewState.showDeliveryForm()
                }
                .doOnSuccess {
                    calculateTotal()
                }
                .subscribe({
                    showPromoResponse(it)
                    showPromoGift(it)
                }, {
                    viewState.showError(it)
                })
        }
    }

    /**
     * The delivery type and promo code are written onto the shared request first. The request is
     * then fetched again for submission, and the memory promo is cleared only once the order
     * succeeds.
     */
    fun makeOrder() {
        getOrderExtendedRequest()?.let {
            it.deliveryType = deliveryType().queryValue()
            it.promoCode = promoCode
        }

        addDisposableFrom {
            catalogInteractor.makeOrderIndividual(clientInteractor.getOrderExtendedRequest(), false)
                .compose(singleTransformer())
                .doOnSuccess { clientInteractor.clearMemoryCopiedPromo() }
                .subscribe({
                    onOrderSuccess(it)
                }, {
                    viewState.showOrderError(it)
                })
        }
    }

    private fun onOrderSuccess(it: OrderInfo) {
        clientInteractor.setOrderCreated(true)
        showOrderResult(it)

        // Runs in the injected application scope rather than presenterScope.
        applicationIoScope.launch {
            getCartWidgetUseCase.setDeliveryTypeAndNotify(deliveryType())
        }
    }

    /**
     * STORE and ULTRA both call showPaymentForm. DELIVERY passes the delivery settings id, or ""
     * when settings are missing, and other types do nothing.
     */
    fun updateDeliveryView() {
        when (deliveryType()) {
            DeliveryType.STORE -> {
                viewState.showPaymentForm()
            }
            DeliveryType.DELIVERY -> {
                viewState.showCoupon(deliverySettingsInteractor.settings?.delivery?.id ?: "")
            }
            DeliveryType.ULTRA -> {
                viewState.showPaymentForm()
            }
            else -> { }
        }
    }

    /**
     * Clears the promo both in memory and in this field, then recalculates totals without a promo.
     */
    fun reset() {
        viewState.showDone()
        viewState.showOrderPlaced()
        viewState.showEmptyState()
        viewState.showTotalsEmpty()
        viewState.showPaymentSuccess()
        viewState.showLoading()
        clientInteractor.clearMemoryCopiedPromo()
        promoCode = ""
        calculateTotal()
    }

    fun savePersonContact(contact: PersonContact) {
        personContactInteractor.saveAnotherPersonContact(contact)
    }

    override fun onDestroy() {
        super.onDestroy()
        Analytics.unregisterConsumer(this)
    }

    /**
     * Settings params are reset before settings load, and event subscriptions are made last.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        deliverySettingsInteractor.resetSettingsParams()
        loadDeliverySettings()
        calculateTotal()
        showContact()
        subscribeToEvents()
    }

    private fun loadDeliverySettings() {
        addDisposableFrom {
            deliverySettingsInteractor.fetchDeliverySettings()
                .compose(singleTransformer())
                .doOnSubscribe {
                    viewState.showProgress()
                    viewState.showSubmitButton()
                }
                .doAfterTerminate {
                    viewState.hideProgress()
                    viewState.showCancelled()
                }
                .subscribe({
                    // STORE fills the request directly with the store address and its first time
                    // slot, while DELIVERY and ULTRA go through applyDeliveryInfo.
                    // applyMemoryPromo runs after every successful load, including reloads
                    // triggered by events.
                    when (deliveryType()) {
                        DeliveryType.STORE -> {
                            viewState.showStep(R.string.delivery_title_shop)
                            viewState.showMessage(it.store.address)
                            viewState.showShippingResult(it.store.selectTimeButtonText, it.store.times.isEmpty())
                            getOrderExtendedRequest()?.let { request ->
                                request.shippingDate = it.store.times.firstOrNull() ?: ""
                                request.address = it.store.address
                            }
                        }
                        DeliveryType.DELIVERY -> {
                            viewState.showStep(R.string.delivery_title_delivery)
                            applyDeliveryInfo(it.delivery)
                            viewState.showDeliveryInfo(it.delivery)
                        }
                        DeliveryType.ULTRA -> {
                            viewState.showStep(R.string.delivery_title_ultra)
                            applyDeliveryInfo(it.ultra)
                            viewState.showDeliveryInfo(it.ultra)
                        }
                        else -> {}
                    }
                    viewState.showDeliveryType(deliveryType())
                    applyMemoryPromo()
                }, { viewState.showError(it) })
        }
    }

    /**
     * Read on every call instead of cached, so a changed selection is picked up at once.
     */
    private fun deliveryType() = deliverySettingsInteractor.deliveryType

    private fun loadTerritoryDelivery(territoryNumber: Int) {
        addDisposableFrom {
            clientInteractor.getTerritoryDeliveryInfo(territoryNumber)
                .compose(singleTransformer())
                .subscribe({
                    // On failure an empty address is shown instead of an error.
                    viewState.showAddress(it)
                }, {
                    viewState.showAddress("")
                })
        }
    }

    fun refreshView() {
        viewState.showCartEmpty()
    }

    /**
     * Returns the request shared through clientInteractor. It may be null, which is why callers
     * write to it with ?.
     */
    fun getOrderExtendedRequest() = clientInteractor.getOrderExtendedRequest()
    fun openDeliveryMethodsInCart() {
        sendAppEventUseCase.sendAppEvent(AppEvent.OpenDeliveryMethodsInCart)
    }
}
