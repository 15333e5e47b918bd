/*
 * Drives the address search screen, turning map taps, typed queries and saved addresses into an
 * address checked against delivery zones. On first attach it loads territories and previous
 * addresses together, shows the saved list and grows a bounding box over all territory bounds.
 * That box and the last tapped point then steer text geocoder searches. Every address goes through
 * a zone lookup whose code is stored on the address, and -1 is treated as outside any zone.
 */
package gb.cydatra.ui.feature.delivery.home.search

import com.yandex.mapkit.geometry.Point
import app.address.AddressView
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.feature.base.RxPresenter
import app.extensions.applySchedulers
import delivery.DeliverySettingsInteractor
import app.api.features.DeliveryZoneResolver
import app.di2.Schedulers2 as SchedulerProvider
import io.reactivex.rxkotlin.subscribeBy
import app.di3.SendAppEventUseCase
import io.reactivex.Observable
import io.reactivex.Single

class SearchAddressPresenter(
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val clientInteractor: ClientInteractor,
    private val polygonInteractor: DeliveryZoneResolver,
    private val deliverySettingsInteractor: DeliverySettingsInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<AddressView>(schedulerProvider) {

    /**
     * Set only when a map point search succeeds, and stays null until then; reselectLastAddress
     * runs the zone check again on it.
     */
    private var selectedAddress: PrevAddress? = null

    /**
     * These start at the opposite extremes so the first territory's bounds replace them. With no
     * territories the box stays inverted, as 180,180~-180,-180.
     */
    private var minLatitude = 180f
    private var minLongitude = 180f
    private var maxLatitude = -180f
    private var maxLongitude = -180f

    /**
     * This is stored before the request runs, so even a failed point search still steers later
     * text searches.
     */
    private var lastPoint: Point? = null
    private var searchResults: List<PrevAddress> = arrayListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPrevAddresses()
    }

    private fun getDeliveryType(): DeliveryType {
        return deliverySettingsInteractor.deliveryType
    }

    /**
     * Checks run in order: a zone code of -1 fails before a missing house is checked. Only a zoned
     * address with a house sends SelectAddress and reports success.
     */
    private fun onAddressSelected(address: PrevAddress, dboid: Int) {
        if (dboid == -1) {
            viewState.validateAddressFailed()
        }
        else if (address.house.isNullOrEmpty()) {
            viewState.showSetHouseError()
        }
        else {
            sendAppEventUseCase.sendAppEvent(AppEvent.SelectAddress(address))
            viewState.validateAddressSuccess()
        }
    }

    private fun loadPrevAddresses() = addDisposableFrom {
        val prevAddressesSingle = polygonInteractor.getTerritories()
        // A null list becomes empty so the zip always gets a value.
        val prevsSingle = Single.fromCallable { clientInteractor.prevAddresses ?: mutableListOf() }
        // Both sources must succeed; if either fails, the error goes to consumeError and the
        // bounds stay at their defaults.
        Single.zip(prevAddressesSingle, prevsSingle, { t1, t2 -> Pair(t1, t2) })
            .compose(singleTransformer())
            .subscribeBy(
                onError = viewState::consumeError,
                onSuccess = { (polygons, prevs) ->
                    this@SearchAddressPresenter.searchResults = prevs
                    viewState.setPreviousAddress(prevs)
                    polygons.forEach { p ->
                        if (p.minLatitude < minLatitude)
                            minLatitude = p.minLatitude
                        if (p.minLongitude < minLongitude)
                            minLongitude = p.minLongitude

                        if (p.maxLatitude > maxLatitude)
                            maxLatitude = p.maxLatitude
                        if (p.maxLongitude > maxLongitude)
                            maxLongitude = p.maxLongitude
                    }

                    viewState.checkEnterAddress()
                }
            )
    }

    fun searchByPoint(point: Point) {
        lastPoint = point

        addDisposableFrom {
            val address = clientInteractor.getAddressByLatLng(point.latitude, point.longitude)
            val dbOid = polygonInteractor.findZoneForPoint(point, getDeliveryType())
            // Only the first pair is used. If either stream completes without a value, the error
            // branch hides the current location.
            Observable.zip(address, dbOid, { t1, t2 -> Pair(t1, t2) })
                .firstOrError()
                .compose(singleTransformer())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribeBy(
                    onError = {
                        viewState.hideCurrentLocation()
                        viewState.consumeError(it)
                    },
                    onSuccess = { loadResult ->
                        val (address, code) = loadResult
                        address.code = code
                        selectedAddress = address
                        viewState.showCurrentLocation(address)
                    }
                )
        }
    }

    fun resolveAddress(address: PrevAddress) {
        // Each zone code that arrives is written onto the caller's address object before
        // validation, so the list showing it sees the new code.
        addDisposable(polygonInteractor.findZoneForPoint(Point(address.latitude, address.longitude), getDeliveryType())
            .applySchedulers()
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onError = viewState::consumeError,
                onNext = {
                    address.code = it
                    onAddressSelected(address, it)
                }
            ))
    }

    fun reselectLastAddress() {
        if (selectedAddress != null)
            resolveAddress(selectedAddress!!)
    }

    fun searchAddress(query: String) {
        // The box is read when this is called, so a search before territories load sends the
        // inverted defaults. Example: lat 55.5–55.9 and lon 37.3–37.9 give "37.3,55.5~37.9,55.9".
        val bounds = "$minLongitude,$minLatitude~$maxLongitude,$maxLatitude"
        addDisposableFrom {
            clientInteractor.getAddrListFromGeocoder(query, lastPoint, bounds)
                .compose(observableTransformer())
                .subscribeBy(
                    onError = viewState::consumeError,
                    onNext = this@SearchAddressPresenter::onAddressesLoaded
                )
        }
    }

    /**
     * When zones have been assigned, the same list is sorted in place and shown again.
     */
    private fun onAddressesLoaded(searchResults: MutableList<PrevAddress>) = addDisposable(
        polygonInteractor.assignZonesToAddresses(searchResults, getDeliveryType())
            .applySchedulers()
            .subscribeBy(
                onError = viewState::consumeError,
                onNext = {
                    // Addresses inside a delivery zone go before those outside of any zone
                    searchResults
                        .sortWith { address1, address2 ->
                            if (address1 != null && address2 != null) {
                                // Example: codes [-1, 3, -1, 5] sort to [3, 5, -1, -1]; pairs on
                                // the same side compare equal and keep their order.
                                if (address1.code != -1
                                    && address2.code == -1
                                )
                                    -1
                                else if (address1.code == -1
                                    && address2.code != -1
                                )
                                    1
                                else 0
                            }
                            else 0
                        }

                    viewState.setPreviousAddress(searchResults)
                }
            )
    )
}
