/*
 * Drives the delivery method screen, which shows the chosen address and time for the current
 * delivery type and saves them. On first attach it resets the interactor's params, fetches the
 * settings, loads which methods are available and subscribes to events. The settings fetch, the
 * address event and the time event all update two shared flags, and the select button is enabled
 * only when both are true. Events come from RxBus streams, kept per presenter and unregistered in
 * onDestroy, and from an app event flow collected in presenterScope. saveAndApply applies any
 * address received by event, then saves the params.
 */
package gb.cydatra.ui.feature.delivery.method

import address.AddressItem
import app.di3.GetAppEventsFlowUseCase
import app.di3.SendAppEventUseCase
import app.delivery4.GetDeliveryAvailabilityUseCase
import eventbus.DataUpdateEvent as DeliveryInfoChangedEvent
import events.DeliveryTimeSelectedEvent
import app.cydatra.utils.Analytics as RxBus
import app.api.features.DeliveryDateFormatter
import delivery.DeliverySettingsInteractor
import events.CloseScreenEvent
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.api.response.DeliverySettingsInfo
import gb.cydatra.model.enums.CatalogAvailabilityType
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.feature.base.RxPresenter
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.di2.Schedulers2
import app.delivery.DeliveryView

class DeliveryMethodPresenter(
    private val deliveryInteractor: DeliverySettingsInteractor,
    private val dateFormatter: DeliveryDateFormatter,
    private val getDeliveryAvailabilityUseCase: GetDeliveryAvailabilityUseCase,
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    schedulerProvider: Schedulers2
) : RxPresenter<DeliveryView>(schedulerProvider) {

    /**
     * Set by loadDeliveryTimes or by a DeliveryTimeSelectedEvent, and read together with
     * hasDeliveryAddress to decide the select button state.
     */
    private var timesAvailable = false
    /**
     * True when the settings block for the current type has a non-empty id and address, or after
     * an ApplyDeliveryAddress event.
     */
    private var hasDeliveryAddress = false
    /**
     * Holds the address from the last ApplyDeliveryAddress event and is handed to the interactor
     * only in saveAndApply.
     */
    private var pendingAddress: AddressItem? = null

    fun showSettingsForCurrentType() {
        // Does nothing until settings have been loaded, and the else branch ignores types other
        // than the three listed.
        val settings = deliveryInteractor.settings ?: return
        when (deliveryType) {
            DeliveryType.STORE -> showDeliveryInfo(settings.store)
            DeliveryType.ULTRA -> showDeliveryInfo(settings.ultra)
            DeliveryType.DELIVERY -> showDeliveryInfo(settings.delivery)
            else -> {}
        }
    }

    fun selectDeliveryType(type: DeliveryType) {
        // The type is set on the interactor and the field first, because loadDeliveryInfo reads
        // deliveryType to pick the settings block.
        setDeliveryTypeValue(type)
        deliveryInteractor.resetSettingsParams()
        showDeliveryTypeViews(type)
        loadDeliveryInfo()
    }

    /**
     * Применяет выбранный до этого адрес и сохраняет время доставки
     * */
    fun saveAndApply() {
        // The pending address is applied even when params are null and the save below is skipped.
        pendingAddress?.let { deliveryInteractor.applyAddress(it) }

        // With no params nothing is saved and the screen stays open.
        val params = deliveryInteractor.settingsParams ?: return
        deliveryInteractor.saveSettings(params)
            .compose(singleTransformer())
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy({ error ->
                viewState.consumeError(error)
            }) { settings ->
                trackPickupSelection()
                // If additionalInfo is not null, the time is cleared, the text is shown as a toast
                // and the screen stays open. If it is null, the screen closes.
                val info = settings.additionalInfo(deliveryType)
                if (info != null) {
                    viewState.setUnselectDeliveryTime()
                    viewState.showSystemToast(info)
                } else {
                    viewState.closeScreen()
                }
                // Sent only after a successful save, whichever branch ran above.
                sendAppEventUseCase.sendAppEvent(AppEvent.ApplyDeliverySettings)
            }
    }

    /**
     * Read from the interactor once at construction, then kept in step with it by
     * setDeliveryTypeValue.
     */
    private var deliveryType: DeliveryType = deliveryInteractor.deliveryType

    fun getDeliveryType(): DeliveryType {
        return deliveryType
    }

    fun setDeliveryTypeValue(type: DeliveryType) {
        // Both copies are updated, since the interactor stores the type and this presenter's
        // loaders read the local field.
        deliveryInteractor.setDeliveryType(type)
        deliveryType = type
    }

    override fun onDestroy() {
        super.onDestroy()
        // Counterpart to the subscriptions that subscribeToEvents stores under this presenter as
        // the key.
        RxBus.unregisterConsumer(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Params are reset before the first load, so the screen starts from freshly fetched
        // settings.
        deliveryInteractor.resetSettingsParams()
        loadDeliveryInfo()
        loadDeliveryAvailability()
        subscribeToEvents()
    }

    private fun loadDeliveryInfo() {
        addDisposableFrom {
            deliveryInteractor.fetchDeliverySettings()
                .compose(singleTransformer())
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doAfterTerminate {
                    viewState.hideLoading()
                }
                .subscribeBy(onSuccess = { settings ->
                    applyDeliveryInfo(
                        when {
                            // Any type other than STORE or DELIVERY takes the ultra block
                            // here.
                            deliveryType.isStore -> settings.store
                            deliveryType.isDelivery -> settings.delivery
                            else -> settings.ultra
                        }
                    )
                    loadDeliveryTimes()
                    if (timesAvailable && hasDeliveryAddress) {
                        // Both flags were just refreshed by applyDeliveryInfo and
                        // loadDeliveryTimes, so the button reflects the newly fetched settings.
                        viewState.enableSelectButton()
                    } else {
                        viewState.disableSelectButton()
                    }
                }, onError = { error ->
                    viewState.consumeError(error)
                    ErrorHandler.processErrorSilent(error)
                })
        }
    }

    private fun applyDeliveryInfo(info: DeliverySettingsInfo) {
        // Both id and address must be non-empty, so a block with an id but an empty address counts
        // as having no address.
        if (!info.id.isNullOrEmpty() && !info.address.isNullOrEmpty()) {
            hasDeliveryAddress = true
            viewState.setSelectedAddress(
                info.shortAddress(),
                info.city.orEmpty()
            )
        } else {
            hasDeliveryAddress = false
            viewState.setUnselectAddress()
        }
    }

    private fun loadDeliveryTimes() {
        // When settings are missing, this returns without touching timesAvailable, so the previous
        // value stays.
        val settings = deliveryInteractor.settings ?: return
        // A non-null result is indexed as start at 0 and end at 1, and both are passed to
        // showTimeRange.
        val timeRangeResult = settings.times(deliveryType)
        if (timeRangeResult != null) {
            timesAvailable = true
            showTimeRange(timeRangeResult[0], timeRangeResult[1])
        } else {
            timesAvailable = false
            viewState.setUnselectDeliveryTime()
        }
    }

    /**
     * Загружает доступность методов доставки
     * */
    private fun loadDeliveryAvailability() {
        // For the DELIVERY type the method switcher and info button are hidden, and availability
        // is never requested.
        if (deliveryType.isDelivery) {
            viewState.hideDeliveryMethods()
            viewState.hideInfoButton()
            return
        }

        presenterScope.launch {
            try {
                // The first component is ignored. Only the ultra and store flags decide which
                // methods are offered.
                val (_, ultraEnabled, storeEnabled) = getDeliveryAvailabilityUseCase()
                val availableTypes = buildList {
                    if (ultraEnabled) add(DeliveryType.ULTRA)
                    if (storeEnabled) add(DeliveryType.STORE)
                }

                // A type missing from the list selects index 0. For example, with only ULTRA
                // available and deliveryType STORE, indexOf gives -1 and ULTRA is shown selected,
                // while deliveryType itself is left unchanged.
                val selectedTypeIndex = availableTypes.indexOf(deliveryType).let { value ->
                    if (value > -1) {
                        value
                    } else {
                        0
                    }
                }

                viewState.setDeliveryMethods(
                    availableTypes,
                    selectedTypeIndex
                )

                showDeliveryTypeViews(type = deliveryType)

                // The info button appears only when both methods are available.
                if (ultraEnabled && storeEnabled) {
                    viewState.showInfoButton()
                } else {
                    viewState.hideInfoButton()
                }
            } catch (e: Throwable) {
                // The error is first processed silently and then passed to the view.
                ErrorHandler.processErrorSilent(e)
                viewState.consumeError(e)
            }
        }
    }

    private fun showDeliveryTypeViews(type: DeliveryType) {
        // Only STORE gets the pickup titles. ULTRA and every other type get the delivery titles.
        if (type.isStore) {
            viewState.setAddressTitleForPickup()
            viewState.setTimeTitleForPickup()
        } else {
            viewState.setAddressTitleForDelivery()
            viewState.setTimeTitleForDelivery()
        }
    }

    fun showNotice() {
        viewState.openInfoScreen()
    }

    private fun subscribeToEvents() {
        // Обработка события выбора времени
        val timeSelectedDisposable = RxBus.eventsFlow()
            .ofType(DeliveryTimeSelectedEvent::class.java)
            .subscribe {
                // The event payload is not used. Times are read from the interactor's params, and
                // the event is ignored when there are none.
                val params = deliveryInteractor.settingsParams ?: return@subscribe
                // A missing start or end time is passed to the formatter as an empty string.
                val from = params.deliveryStartTime ?: ""
                val to = params.deliveryEndTime ?: ""
                showTimeRange(from, to)
                timesAvailable = true

                // This handler can only enable the button, never disable it.
                if (hasDeliveryAddress) viewState.enableSelectButton()
            }
        // getOrPut creates one CompositeDisposable per presenter, and the other two subscriptions
        // below reuse it.
        RxBus.subscriptions().getOrPut(this) { CompositeDisposable() }.add(timeSelectedDisposable)

        // The flow is collected in presenterScope, so it is tied to the presenter's lifetime
        // rather than to the RxBus registrations.
        getAppEventsFlowUseCase.appEvents()
            .filterIsInstance<AppEvent.ApplyDeliveryAddress>()
            .onEach { payload ->
                pendingAddress = payload.item
                // The address is shown from the event right away, but it reaches the interactor
                // only when saveAndApply runs.
                hasDeliveryAddress = true
                viewState.setSelectedAddress(
                    payload.item.street,
                    payload.item.city
                )

                // hasDeliveryAddress was just set to true, so in practice the result here depends
                // only on timesAvailable.
                if (timesAvailable && hasDeliveryAddress) {
                    viewState.enableSelectButton()
                } else {
                    viewState.disableSelectButton()
                }
            }
            .launchIn(presenterScope)

        val infoChangedDisposable = RxBus.eventsFlow()
            .ofType(DeliveryInfoChangedEvent::class.java)
            .subscribe {
                // A DeliveryInfoChangedEvent triggers a full re-fetch, which recomputes both flags
                // and the button state.
                loadDeliveryInfo()
            }
        RxBus.subscriptions().getOrPut(this) { CompositeDisposable() }.add(infoChangedDisposable)

        val closeScreenDisposable = RxBus.eventsFlow()
            .ofType(CloseScreenEvent::class.java)
            .subscribe {
                viewState.closeScreen()
            }
        RxBus.subscriptions().getOrPut(this) { CompositeDisposable() }.add(closeScreenDisposable)
    }

    private fun showTimeRange(startDate: String, endDate: String) {
        val formattedRange = dateFormatter.formatDateRange(startDate, endDate)
        // If the formatter returns the pair ("A", "B"), the view receives "A - B".
        val formattedTime = "${formattedRange.first} - ${formattedRange.second}"
        viewState.setDeliveryTime(formattedTime)
    }

    fun openDateTimeChoose() {
        viewState.navigateToDateTimeChoose()
    }

    private fun showDeliveryInfo(info: DeliverySettingsInfo) {
        // Only an explicit true opens the user's addresses. A null or false value goes to the
        // add-new flow.
        if (info.haveDeliveryAddress == true) {
            viewState.navigateToUserAddresses(info.id.orEmpty())
        } else {
            // This presenter subscribes to CloseScreenEvent itself, closing its own screen before
            // the map analytics event and navigation.
            RxBus.post(CloseScreenEvent())
            AnalyticsReporter.reportEventWithValue(AnalyticsEvent.MAP_OPEN, ProductParamValue.MAP_SOURCE_BOTTOM_SHEET)
            if (deliveryType.isStore) {
                // Adding a new store is limited to PICKUP availability.
                viewState.navigateToAddNewStore(listOf(CatalogAvailabilityType.PICKUP))
            } else {
                viewState.navigateToAddNewAddress()
            }
        }
    }

    private fun trackPickupSelection() {
        // STORE and ULTRA report two parameters with different second values, while DELIVERY and
        // any other type each report a single value.
        if (deliveryType.isStore) {
            AnalyticsReporter.reportEventWithParams(
                AnalyticsEvent.SELECT_DELIVERY_PICKUP_TYPE,
                ProductParamValue.DELIVERY_DISCOUNTER.paramValue,
                ProductParamValue.DELIVERY_PICKUP.paramValue
            )
        } else if (deliveryType.isUltra) {
            AnalyticsReporter.reportEventWithParams(
                AnalyticsEvent.SELECT_DELIVERY_PICKUP_TYPE,
                ProductParamValue.DELIVERY_DISCOUNTER.paramValue,
                ProductParamValue.DELIVERY_FROM_STORE.paramValue
            )
        } else if (deliveryType.isDelivery) {
            AnalyticsReporter.reportEventWithValue(
                AnalyticsEvent.SELECT_DELIVERY_PICKUP_TYPE,
                ProductParamValue.DELIVERY_DARKSTORE
            )
        } else {
            AnalyticsReporter.reportEventWithValue(
                AnalyticsEvent.SELECT_DELIVERY_PICKUP_TYPE,
                ProductParamValue.DELIVERY_UNKNOWN
            )
        }
    }
}
