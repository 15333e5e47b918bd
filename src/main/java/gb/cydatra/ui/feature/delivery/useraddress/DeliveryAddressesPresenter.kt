/*
 * Drives a delivery-address list screen, turning delivery-settings data into calls on
 * DeliveryView. onFirstViewAttach sets the titles and, for DELIVERY, resets the settings params
 * and shows the stored time range. It then loads the addresses and subscribes to two bus event
 * types. View callbacks set selectedAddress, deliveryId and addressId, which applyAddress,
 * updateAddress and loadAddresses later read. After a delete or a settings event,
 * loadDeliverySettings runs and then chains into loadAddresses, so the address matching the
 * fetched deliveryId is preselected.
 */
package gb.cydatra.ui.feature.delivery.useraddress

import address.AddressItem
import events.DeliveryTimeSelectedEvent as AddressEvent
import app.cydatra.utils.Analytics
import eventbus.DataUpdateEvent as DeliverySettingsEvent
import delivery.DeliveryView
import io.reactivex.disposables.CompositeDisposable
import events.CloseScreenEvent as ContinueEvent
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.enums.CatalogAvailabilityType
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.feature.base.RxPresenter
import app.api.features.DeliveryDateFormatter
import delivery.DeliverySettingsInteractor
import logging.Logger
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import rx.safeSubscribeBy
import app.di2.Schedulers2
import app.di3.SendAppEventUseCase

class DeliveryAddressesPresenter(
    private val deliveryInteractor: DeliverySettingsInteractor,
    private val dateFormatter: DeliveryDateFormatter,
    private val sendAppEventUseCase: SendAppEventUseCase,
    schedulerProvider: Schedulers2,
) : RxPresenter<DeliveryView>(schedulerProvider) {

    /**
     * Read once at construction; every type-dependent branch below uses this cached value.
     */
    private var deliveryType: DeliveryType = deliveryInteractor.deliveryType
    private var selectedAddress: AddressItem? = null
    /**
     * Id chosen for deletion in onPrevAddressSelected; while empty, updateAddress does nothing.
     */
    private var addressId: String = ""
    /**
     * Matched against fetched address ids to decide which row starts selected; set by selection,
     * by setDeliveryId, or from fetched settings.
     */
    private var deliveryId: String = ""

    // Bus subscriptions are kept per subscriber and released in onDestroy
    private fun subscribeToEvents() {
        val addressDisposable = Analytics.eventsFlow().ofType(AddressEvent::class.java)
            .subscribe {
                // Null start or end times are passed to the formatter as empty strings; when
                // settingsParams is null, nothing is shown.
                deliveryInteractor.settingsParams?.let { settings ->
                    showTimeRange(
                        settings.deliveryStartTime ?: "",
                        settings.deliveryEndTime ?: ""
                    )
                }
            }
        // getOrPut keyed by this presenter creates the CompositeDisposable on first use, so both
        // subscriptions end up in the same container.
        Analytics.subscriptions().getOrPut(this) { CompositeDisposable() }.add(addressDisposable)

        val settingsDisposable = Analytics.eventsFlow().ofType(DeliverySettingsEvent::class.java)
            .subscribe { loadDeliverySettings() }
        Analytics.subscriptions().getOrPut(this) { CompositeDisposable() }.add(settingsDisposable)
    }

    private fun showTimeRange(start: String, end: String) {
        // The formatter returns a pair, which is destructured and shown as "start - end".
        val (startTime, endTime) = dateFormatter.formatDateRange(start, end)
        viewState.setDeliveryTime("$startTime - $endTime")
    }

    private fun showDeliveryTimes() {
        deliveryInteractor.settings?.let { settings ->
            when (deliveryType) {
                DeliveryType.DELIVERY -> {
                    // Index 0 is treated as the start and index 1 as the end; an empty list shows
                    // the unselected-time state instead.
                    if (settings.delivery.times.isEmpty()) {
                        viewState.setUnselectDeliveryTime()
                    } else {
                        showTimeRange(settings.delivery.times[0], settings.delivery.times[1])
                    }
                }
                DeliveryType.ULTRA -> {
                    if (settings.ultra.times.isEmpty()) {
                        viewState.setUnselectDeliveryTime()
                    } else {
                        showTimeRange(settings.ultra.times[0], settings.ultra.times[1])
                    }
                }
                else -> Unit
            }
        }
    }

    fun onEditAddress(address: AddressItem) {
        // Only items carrying a prevAddress open the edit screen.
        address.prevAddress?.let { viewState.navigateToAddressData(it, true) }
    }

    fun onAddressSelected(item: AddressItem) {
        selectedAddress = item
        deliveryId = item.id.orEmpty()
    }

    fun onContinueClicked() {
        when (deliveryType) {
            // DELIVERY and ULTRA share the new-address screen, while STORE opens the store picker
            // restricted to PICKUP.
            DeliveryType.DELIVERY, DeliveryType.ULTRA -> viewState.navigateToAddNewAddress()
            DeliveryType.STORE -> viewState.navigateToAddNewStore(listOf(CatalogAvailabilityType.PICKUP))
            else -> Unit
        }
        // The event is posted after navigation, then the delayed close is scheduled.
        Analytics.post(ContinueEvent())
        startDelayedAction()
    }

    fun onPrevAddressSelected(item: AddressItem) {
        addressId = item.id.orEmpty()
        viewState.openConfirmDeleteDialog()
    }

    fun applyAddress() {
        // For delivery types the screen closes only after settingsParams are saved successfully;
        // with no selection or null settingsParams nothing is saved and the screen stays open.
        if (deliveryType.isDelivery) {
            selectedAddress?.let {
                deliveryInteractor.applyAddress(it)
                deliveryInteractor.settingsParams?.let { settings ->
                    deliveryInteractor.saveSettings(settings)
                        .compose(singleTransformer())
                        .doOnSubscribe { viewState.showLoading() }
                        .doAfterTerminate { viewState.hideLoading() }
                        .safeSubscribeBy(
                            onError = { e -> viewState.consumeError(e) },
                            onSuccess = { response ->
                                if (!response.delivery.additionalInfo.isNullOrEmpty()) {
                                    // A non-empty additionalInfo clears the shown time and
                                    // displays that text as a toast before the screen closes.
                                    viewState.setUnselectDeliveryTime()
                                    viewState.showSystemToast(response.delivery.additionalInfo)
                                }
                                sendAppEventUseCase.sendAppEvent(AppEvent.ApplyDeliverySettings)
                                viewState.closeScreen()
                            }
                        )
                }
            }
        } else {
            selectedAddress?.let {
                deliveryInteractor.applyAddress(it)
                sendAppEventUseCase.sendAppEvent(AppEvent.ApplyDeliveryAddress(it))
            }
            // Outside the delivery branch, the screen closes whether or not an address was
            // selected.
            viewState.closeScreen()
        }
    }

    fun updateAddress() {
        if (addressId.isEmpty()) return
        // Deletes the address stored in addressId; success reloads the settings, which in turn
        // reloads the address list.
        addDisposableFrom {
            deliveryInteractor.deleteAddress(addressId)
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading() }
                .safeSubscribeBy(
                    onError = { viewState.consumeError(it) },
                    onSuccess = { loadDeliverySettings() }
                )
        }
    }

    fun setDeliveryId(value: String) {
        deliveryId = value
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters using this presenter, the same key the bus subscriptions were stored under.
        Analytics.unregisterConsumer(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(deliveryType)
        viewState.setNewAddressTitle(deliveryType)
        when (deliveryType) {
            DeliveryType.DELIVERY -> {
                // Resets the params before showDeliveryTimes reads the settings.
                deliveryInteractor.resetSettingsParams()
                viewState.showDateTimeSelector()
                showDeliveryTimes()
            }
            else -> viewState.hideDateTimeSelector()
        }
        // The first address load starts before the bus subscriptions exist, so events are only
        // handled after this point.
        loadAddresses()
        subscribeToEvents()
    }

    private fun loadAddresses() {
        addDisposableFrom {
            // indexOfFirst gives the row to preselect; with deliveryId "42" and ids ["7","42"],
            // index 1 is selected and stored, and with no match -1 goes to the view with nothing
            // selected.
            deliveryInteractor.fetchAddresses(deliveryType)
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .safeSubscribeBy(
                    onError = { Logger.d(it) },
                    onSuccess = { addresses ->
                        val selectedId = addresses.indexOfFirst { it.id == deliveryId }
                        if (selectedId > -1) {
                            onAddressSelected(addresses[selectedId])
                        }
                        viewState.showUserAddresses(addresses, selectedId)
                    }
                )
        }
    }

    private fun loadDeliverySettings() {
        addDisposableFrom {
            // On success, deliveryId is taken from the settings for the current type before
            // addresses reload, so the list preselects the matching address.
            deliveryInteractor.fetchDeliverySettings()
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .safeSubscribeBy(
                    onError = { error ->
                        viewState.consumeError(error)
                        ErrorHandler.processErrorSilent(error)
                    },
                    onSuccess = {
                        deliveryId = it.deliveryId(deliveryType)
                        sendAppEventUseCase.sendAppEvent(AppEvent.ApplyDeliverySettings)
                        loadAddresses()
                    }
                )
        }
    }

    // Closes the screen one second after continuing
    private fun startDelayedAction() {
        addDisposableFrom {
            // The timer is converted to a Single so it can use singleTransformer and
            // safeSubscribeBy, and addDisposableFrom tracks its disposable.
            Completable.timer(1, TimeUnit.SECONDS)
                .toSingleDefault(Unit)
                .compose(singleTransformer())
                .safeSubscribeBy(
                    onError = { ErrorHandler.processErrorSilent(it) },
                    onSuccess = { viewState.closeScreen() }
                )
        }
    }

    /**
     * Lets the view read the cached type.
     */
    fun getDeliveryType(): DeliveryType = deliveryType

    /**
     * Returns whichever deliveryId was set last: by selection, by setDeliveryId or by a settings
     * reload.
     */
    fun getDeliveryId(): String = deliveryId

    fun openDateTimeChoose() {
        viewState.navigateToDateTimeChoose()
    }
}
