/*
 * Drives a map screen for picking a delivery address. On first attach it loads the zone polygons
 * for the current delivery type, fits the camera to all territories and starts listening to app
 * events. A picked point first goes through a zone lookup. When the zone code is not -1, a reverse
 * geocode follows and fills in the address label and the action button. Both lookups live in
 * pointLookups, so a new pick cancels the old ones. selectedAddress is set by those lookups or by
 * a SelectAddress event, and saveAddress reads it. For ULTRA and DELIVERY, saveAddress hands the
 * address to the view; for any other type it saves the address and broadcasts
 * ApplyDeliverySettings.
 */
package gb.cydatra.ui.feature.delivery.home.map

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import gb.cydatra.R
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.feature.base.RxPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.presenterScope
import app.cydatra.utils.Analytics
import delivery.DeliverySettingsInteractor
import app.api.features.DeliveryZoneResolver
import app.di2.Schedulers2
import app.di3.GetAppEventsFlowUseCase
import app.di3.SendAppEventUseCase
import app.extensions.applyComputationThenMain
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DeliveryUserMapPresenter(
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val clientInteractor: ClientInteractor,
    private val deliveryInteractor: DeliverySettingsInteractor,
    private val polygonInteractor: DeliveryZoneResolver,
    schedulerProvider: Schedulers2
) : RxPresenter<DeliveryMapView>(schedulerProvider) {

    /**
     * Holds the latest address from a reverse lookup or a SelectAddress event; saveAddress returns
     * early while it is null.
     */
    private var selectedAddress: PrevAddress? = null
    private var selectedPoint: Point? = null

    /** The lookups of the point picked last; a new point cancels them, so no late answer wins. */
    private val pointLookups = CompositeDisposable().also { addDisposable(it) }

    /**
     * Extremes start inverted so the first territory replaces all four. With an empty list the box
     * is still sent, with south-west corner (90, 180) and north-east corner (-90, -180).
     */
    private fun loadTerritoryBounds() {
        val source = polygonInteractor.getTerritories().compose(singleTransformer())
        addDisposable(
            source.subscribeBy(
                onSuccess = { territories ->
                    var minLat = 90f
                    var maxLat = -90f
                    var minLong = 180f
                    var maxLong = -180f
                    for (territory in territories) {
                        // Each bound widens independently; for example, territories spanning
                        // latitudes 55..56 and 54..55.5 give minLat 54 and maxLat 56.
                        if (territory.minLatitude < minLat) minLat =
                            territory.minLatitude
                        if (territory.maxLatitude > maxLat) maxLat =
                            territory.maxLatitude
                        if (territory.minLongitude < minLong) minLong =
                            territory.minLongitude
                        if (territory.maxLongitude > maxLong) maxLong =
                            territory.maxLongitude
                    }
                    val boundingBox =
                        BoundingBox(
                            Point(
                                minLat.toDouble(),
                                minLong.toDouble()
                            ),
                            Point(
                                maxLat.toDouble(),
                                maxLong.toDouble()
                            )
                        )
                    viewState.moveCameraToBounds(boundingBox)
                },
                onError = {
                })
        )
    }

    private fun moveToAddress(address: PrevAddress, zoom: Float? = null) {
        val point = Point(address.latitude, address.longitude)
        // zoom defaults to null, and the only caller here, the SelectAddress handler, passes none.
        viewState.moveCameraPosition(point, 0.1f, zoom)
    }

    /**
     * code is each value that findZoneForPoint emits for this point; any value other than -1
     * starts a reverse geocode in pointLookups, so the next pick cancels it.
     */
    private fun processGeocodeResult(code: Int, point: Point) {
        // -1 means delivery is unavailable at this point
        if (code != -1) {
            // Each emitted address replaces selectedAddress and is stamped with the zone code
            // before the label is built, so saveAddress also sees the code for street or district
            // results.
            pointLookups.add(
                clientInteractor
                    .getAddressByLatLng(point.latitude, point.longitude)
                    .compose(observableTransformer())
                    .subscribeBy(
                        onNext = { address ->
                            selectedAddress = address
                            selectedAddress?.code = code
                            var addressLabel = ""
                            var buttonLabel = 0
                            var buttonVisible = false
                            if (address.kind.equals(
                                    "street",
                                    true
                                ) ||
                                address.kind.equals(
                                    "district",
                                    true
                                ) ||
                                address.kind.equals(
                                    "house",
                                    true
                                )
                            ) {
                                // The label joins city, then street (or town when the street is
                                // empty), then house; for example, city A, street B and house 5
                                // give "A, B, 5".
                                if (!address.city.isNullOrEmpty()) {
                                    addressLabel += address.city
                                }
                                var streetOrSettlement =
                                    if (address.street.isNullOrEmpty()) address.town ?: "" else address.street
                                if (streetOrSettlement.isNotEmpty()) {
                                    streetOrSettlement = "$addressLabel, $streetOrSettlement"
                                    addressLabel = streetOrSettlement
                                }
                                // Only house results make the button visible; street and district
                                // results ask for a house number instead.
                                if (address.kind.equals("house", true)) {
                                    buttonVisible = true
                                    if (addressLabel.isNotEmpty()) {
                                        addressLabel += ", "
                                    }
                                    addressLabel += address.house
                                    // ULTRA gets the next label and every other delivery type gets
                                    // ready, which matches saveAddress routing ULTRA to the
                                    // previous-address view.
                                    buttonLabel = if (deliveryInteractor.deliveryType == DeliveryType.ULTRA) {
                                        R.string.next
                                    } else {
                                        R.string.ready
                                    }
                                }else{
                                    buttonVisible = false
                                    buttonLabel = R.string.set_house_number
                                }
                            } else {
                                // Any kind other than street, district or house (compared ignoring
                                // case) leaves the label empty and shows unknown_address.
                                buttonVisible = false
                                buttonLabel = R.string.unknown_address
                            }
                            viewState.setAddress(addressLabel)
                            viewState.setRefreshing(buttonVisible)
                            viewState.setActionButtonText(buttonLabel)
                        },
                        onError = {
                            viewState.setAddress("")
                            viewState.setRefreshing(false)
                            viewState.setActionButtonText(R.string.unknown_address)
                            viewState.showError(it)
                        })
            )
        } else {
            // No reverse geocode runs for -1, so selectedAddress keeps whatever value it had
            // before.
            viewState.setRefreshing(false)
            viewState.setAddress("")
            viewState.setActionButtonText(R.string.delivery_unavailable_short)
        }
    }

    private fun subscribeToAppEvents() {
        // Collected in presenterScope, so the subscription lasts as long as the presenter.
        getAppEventsFlowUseCase.appEvents()
            .onEach { event ->
                when (event) {
                    is AppEvent.SelectAddress -> {
                        val address = (event as AppEvent.SelectAddress).address
                        // The camera moves without a zoom value, and the address is stored as is,
                        // with no zone check; its code stays as the event delivered it.
                        moveToAddress(address)
                        selectedAddress = address
                    }

                    // saveAddress sends this event and also clears markers directly, so this
                    // presenter clears them twice on a successful save.
                    AppEvent.ApplyDeliverySettings -> viewState.clearMarkers()
                    else -> {}
                }
            }
            .launchIn(presenterScope)
    }

    /**
     * Does nothing until a point lookup or a SelectAddress event has set an address.
     */
    fun saveAddress() {
        val address = selectedAddress ?: return
        when (deliveryInteractor.deliveryType) {
            DeliveryType.ULTRA,
            DeliveryType.DELIVERY ->
                viewState.showPrevAddress(address)

            else ->
                addDisposableFrom {
                    // Loading is shown on subscribe and hidden in doFinally, so it is hidden again
                    // after both success and error.
                    deliveryInteractor.saveFromAddress(address)
                        .compose(singleTransformer())
                        .doOnSubscribe { viewState.showLoading() }
                        .doFinally { viewState.hideLoading() }
                        .subscribeBy(
                            onSuccess = {
                                sendAppEventUseCase.sendAppEvent(AppEvent.ApplyDeliverySettings)
                                viewState.clearMarkers()
                            },
                            onError = viewState::showError
                        )
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown, so disposables are already released when the analytics
        // consumer is removed.
        Analytics.instance.unregisterConsumer(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // These run once per presenter: first the zone polygons, then the territory bounds, then
        // the event stream.
        loadDeliveryZones()
        loadTerritories()
        subscribeToAppEvents()
    }

    /**
     * The checking label stays until the zone lookup emits. Every emitted code triggers its own
     * reverse lookup, and each one overwrites selectedAddress. The lookups of an earlier point
     * are cancelled first.
     */
    fun onPointSelected(point: Point) {
        selectedPoint = point
        viewState.setActionButtonText(R.string.delivery_check)
        pointLookups.clear()
        pointLookups.add(
            polygonInteractor
                .findZoneForPoint(point, deliveryInteractor.deliveryType)
                .applyComputationThenMain()
                .subscribeBy(
                    onNext = { code ->
                        processGeocodeResult(code, point)
                    },
                    onError = {
                        viewState.showError(it)
                    }
                )
        )
    }

    private fun loadDeliveryZones() {
        addDisposableFrom {
            // The delivery type is read once here, so a later change of type does not reload the
            // polygons; every emission goes to showAddresses.
            polygonInteractor.getPolygons(deliveryInteractor.deliveryType)
                .subscribeOn(Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { polygons ->
                        viewState.showAddresses(polygons)
                    },
                    onError = {
                        viewState.showError(it)
                    }
                )
        }
    }

    private fun loadTerritories() {
        // Only forwards to loadTerritoryBounds.
        loadTerritoryBounds()
    }

    fun onMapLoaded() {
        // Map readiness only calls hideMap on the view.
        viewState.hideMap()
    }
}
