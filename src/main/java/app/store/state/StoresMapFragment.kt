/*
 * Shows stores as pins on a MapKit map and opens an info panel for the store chosen in the view
 * model's state. Each state update goes through renderState: pins are added once, the camera fits
 * the state's bounding box once, and the current store is either shown or the panel is cleared. A
 * pin tap sends OnMarkerClick to the view model, and the returned state highlights that pin.
 * MapKit must be initialised in onCreate before the map is used, and the map's lifecycle is passed
 * on in onStart and onStop. The map state is reset in onDestroyView, so a recreated view draws
 * everything again.
 */
package app.store.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.decoration.EndSpacingDecoration
import app.extensions.animateExpand
import app.extensions.animateExpandCollapse
import app.extensions.moveCamera
import app.extensions.requestSingleLocation
import app.extensions.resetLightStatusBars
import app.extensions.setGone
import app.extensions.setLightStatusBars
import app.extensions.setVisible
import app.ui.base.BaseLocationFragment
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import gb.cydatra.App
import gb.cydatra.R
import gb.cydatra.databinding.FragmentStoresMapBinding
import gb.cydatra.di.module.viewModelProviderFactoryOf
import gb.cydatra.domain.model.Store
import gb.cydatra.model.ErrorHandler
import gb.cydatra.ui.screen.delivery.map.stores.StoresMapPayload
import javax.inject.Inject
import navigation.CartLoadingHost
import rennodex.CatalogAvailabilityAdapter

/**
 * The base class connects the binding, state, effect, event and view model types. It calls
 * setupViews, renderState, renderEntity and the permission callbacks named here.
 */
internal class StoresMapFragment :
        BaseLocationFragment<
                FragmentStoresMapBinding, StoresMapUiState, StoresEffect, StoreMapEvent,
                StoresMapViewModel>() {

    @Inject lateinit var assistedFactory: StoresMapViewModel.AssistedFactory

    /**
     * The layer is created at most once per view, in onPermissionGranted, and set back to null in
     * onDestroyView.
     */
    private var userLocationLayer: UserLocationLayer? = null
    /**
     * When true, later states do not move the camera to the bounding box again. It resets with the
     * view.
     */
    private var cameraMoved = false

    /**
     * This is assigned in setupViews, so onStop must not run before setupViews has run.
     */
    private lateinit var locationManager: LocationManager

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStoresMapBinding = {
        inflater,
        container,
        attach ->
        FragmentStoresMapBinding.inflate(inflater, container, attach)
    }

    private val storesMapViewModel: StoresMapViewModel by viewModels {
        // The payload!! throws if the arguments were built without a payload, so newInstance is
        // the way to create this fragment.
        viewModelProviderFactoryOf { assistedFactory.create(payload!!) }
    }

    override fun getViewModel() = storesMapViewModel

    private val payload by lazy {
        requireArguments().getParcelable<StoresMapPayload>(PAYLOAD)
    }

    /**
     * This is true when the payload's infoOnly is true, and also when there is no payload.
     */
    private val isSelectMode: Boolean
        get() = payload?.infoOnly ?: true

    /**
     * This keeps every pin tap listener, so onStop can remove them from the map's object
     * collection.
     */
    private val tapListeners = mutableListOf<MapObjectTapListener>()

    /**
     * Maps storeId to the pin and a flag that is true while the pin is highlighted. If two stores
     * share an id, the later one replaces the earlier entry.
     */
    private val placemarks = mutableMapOf<String, Pair<MapObject, Boolean>>()

    private val mapKit by lazy { MapKitFactory.getInstance() }

    private val placemarkImage: ImageProvider by lazy {
        ImageProvider.fromResource(requireContext(), R.drawable.ic_map_pin)
    }

    /**
     * Each location fix moves the camera to that position. Status changes are ignored.
     */
    private val locationListener =
            object : LocationListener {
                override fun onLocationUpdated(location: Location) {
                    binding.mapView.moveCamera(location.position)
                }

                override fun onLocationStatusUpdated(locationStatus: LocationStatus) {}
            }

    private val catalogAdapter by lazy { CatalogAvailabilityAdapter() }

    companion object {
        private const val PAYLOAD = "payload"

        @JvmStatic
        fun newInstance(payload: StoresMapPayload): StoresMapFragment =
                StoresMapFragment().apply { arguments = bundleOf(PAYLOAD to payload) }
    }

    override fun injectDependencies() {
        getComponentManager2().clientComponent.injectAddressInput(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so MapKit is set up before the later
        // MapKitFactory.getInstance calls in setupViews and onStart.
        App.getInstance().initMapKit()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Clears the callback that setupViews set from a CartLoadingHost activity.
        setUiCallback(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding.rvAvailableCatalogs.adapter = null
        // Resetting these lets a recreated view add its pins and fit the camera again on the next
        // state.
        cameraMoved = false
        placemarks.clear()
        userLocationLayer = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // MapKit and MapView both need onStart and onStop passed on for the map to run.
        mapKit.onStart()
        binding.mapView.onStart()
        // The back handler returns true, so back first collapses an open store panel before it
        // leaves the screen.
        getHomeNavigator()?.setBackHandler { toggleShopInfo() }
        getUiCallback()?.onScreenStarted()

        activity?.setLightStatusBars()
    }

    override fun onStop() {
        tapListeners.forEach { binding.mapView.map.mapObjects.removeTapListener(it) }
        binding.mapView.onStop()
        mapKit.onStop()

        // Stops location updates requested through requestSingleLocation, so the camera no longer
        // moves after the screen stops.
        locationManager.unsubscribe(locationListener)
        getUiCallback()?.onScreenStopped()
        activity?.resetLightStatusBars()

        getHomeNavigator()?.setBackHandler(null)
        super.onStop()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Creates a new location manager each time the views are set up, which replaces any
        // earlier one.
        locationManager = MapKitFactory.getInstance().createLocationManager()
        (activity as? CartLoadingHost)?.let(::setUiCallback)
        bindClickListeners()
        with(binding) {
            // In this mode the close button is hidden and the primary button is labelled as close.
            if (isSelectMode) {
                btnClose.setGone()
                btnSelect.text = getString(gb.smartchat.R.string.close)
            }
            btnLocate.show()
            rvAvailableCatalogs.adapter = catalogAdapter
            rvAvailableCatalogs.addItemDecoration(EndSpacingDecoration(requireContext()))
        }
    }

    override fun renderState(uiState: StoresMapUiState) {
        // If currentItem is set, the panel shows it and returns early. Otherwise clearStoreInfo
        // collapses the panel and removes all highlights.
        binding.progressBar.isVisible = uiState.isLoading
        // Покажем маркеры один раз
        addStoreMarkers(uiState.stores)
        // Передвинем камеру к охвату всех точек
        uiState.box?.let(::fitCamera)
        // Если выбрали магазин — покажем его
        uiState.currentItem
                ?.also(::showStoreInfo)
                ?.also { return }
                ?: clearStoreInfo()
    }

    override fun onPermissionGranted(requestCode: Int) {
        // The layer is made once per view; a RuntimeException is logged and the single location is
        // still requested.
        if (userLocationLayer == null) {
            try {
                val mapKit = mapKit
                // Shows the user's position without heading. Its object events go to a listener
                // that ignores them.
                userLocationLayer = mapKit.createUserLocationLayer(binding.mapView.mapWindow).apply {
                    isVisible = true
                    isHeadingEnabled = false
                    setObjectListener(EmptyUserLocationListener())
                }
            } catch (e: RuntimeException) {
                ErrorHandler.processErrorSilent(e)
            }
        }
        // The result comes back through locationListener, which moves the camera.
        locationManager.requestSingleLocation(locationListener, requestCode)
    }

    private fun fitCamera(box: BoundingBox) {
        // Any later box, even a changed one, is ignored until the view is recreated.
        if (this.cameraMoved) return
        val map = binding.mapView.map
        val position = map.cameraPosition(box)
        // An animation length of 0 makes the move instant. The callback does nothing.
        map.move(position, Animation(Animation.Type.SMOOTH, 0f), ::onCameraMoved)
        this.cameraMoved = true
    }

    private fun addStoreMarkers(stores: List<Store>) {
        // Pins are added only once per view. An empty list leaves placemarks empty, so the next
        // state tries again.
        if (placemarks.isNotEmpty()) return
        stores.forEach { store ->
            val placemark =
                    binding.mapView.map.mapObjects.addPlacemark(
                            Point(store.lat, store.lon),
                            placemarkImage
                    )

            placemarks[store.storeId] = Pair(placemark, false)

            createTapListener(store).also {
                tapListeners.add(it)
                placemark.addTapListener(it)
            }
        }
    }

    private fun showStoreInfo(store: Store) {
        // The camera centre goes 0.002 degrees of latitude south of the store. The store pin then
        // appears above the middle of the map.
        val point = Point(store.lat - 0.002, store.lon)
        with(binding) {
            this.mapView.moveCamera(point)

            tvAddress.text = store.name
            catalogAdapter.submitList(store.availableCatalogs)

            if (store.workTime.isBlank()) {
                groupSchedule.setGone()
            } else {
                tvSchedule.text = store.workTime
                groupSchedule.setVisible()
            }

            // The panel only expands when it is not already visible, so choosing a second store
            // updates the panel without animating it again.
            if (vgShopInfo.visibility != View.VISIBLE) {
                vgShopInfo.animateExpand()
            }
        }

        // Removing all highlights first means only one pin is highlighted at a time.
        deselectPlacemarks()
        highlightPlacemark(store)
    }

    /**
     * Collapses the panel if it is visible, otherwise navigates back. It always returns true, so
     * the back press counts as handled.
     */
    private fun toggleShopInfo(): Boolean {
        val vgShopInfo = binding.vgShopInfo
        if (vgShopInfo.visibility == View.VISIBLE) {
            vgShopInfo.animateExpandCollapse()
        } else getHomeNavigator()?.navigateBack()
        return true
    }

    private fun clearStoreInfo() {
        binding.vgShopInfo.animateExpandCollapse()
        catalogAdapter.submitList(emptyList())

        deselectPlacemarks()
    }

    private fun highlightPlacemark(store: Store) {
        placemarks[store.storeId]?.run {
            val placemark = first as PlacemarkMapObject
            // In MapKit's IconStyle constructor, the 2f is the z-index and 1.25f the scale. The
            // chosen pin is drawn above the others and 25% larger.
            val iconStyle = IconStyle(null, null, 2f, null, null, 1.25f, null)
            placemark.setIconStyle(iconStyle)
            placemarks[store.storeId] = Pair(placemark, true)
        }
    }

    private fun deselectPlacemarks() {
        // filterValues returns a new map, so writing to placemarks inside forEach does not change
        // the collection being iterated.
        placemarks
                .filterValues { it.second == true }
                .forEach { (storeId, loadResult) ->
                    val placemark = loadResult.first as PlacemarkMapObject
                    // A default IconStyle returns the pin to its normal size and order.
                    val iconStyle = IconStyle()
                    placemark.setIconStyle(iconStyle)
                    placemarks[storeId] = Pair(placemark, false)
                }
    }

    private fun createTapListener(store: Store) =
            MapObjectTapListener { _, _ ->
                dispatchUiAction(StoreMapEvent.OnMarkerClick(store))
                // Returning true marks the tap as handled by this pin.
                true
            }

    private fun onCameraMoved(success: Boolean) {}

    override fun renderEntity(uiEvent: StoresEffect) {
        when (uiEvent) {
            is StoresEffect.NavigateToStoresList -> getHomeNavigator()?.openStoresList(uiEvent.stores)
            StoresEffect.Back -> getHomeNavigator()?.navigateBack()
            is StoresEffect.ShowAlert -> {
                with(uiEvent) { showErrorDialog(error, retry, shouldGoBack) }
            }
        }
    }

    override fun onPermissionDenied(requestCode: Int) {}

    private fun onRouteClicked(v: View) {
        ensureGpsEnabled()
    }

    private fun onActionButtonClicked(v: View) {
        dispatchUiAction(StoreMapEvent.Refresh)
    }

    /**
     * In the mode set by isSelectMode this sends Retry, and otherwise Dismiss. The close button
     * also sends Retry.
     */
    private fun onPrimaryButtonClicked(v: View) {
        if (isSelectMode) {
            dispatchUiAction(StoreMapEvent.Retry)
        } else dispatchUiAction(StoreMapEvent.Dismiss)
    }

    private fun onCloseClicked(v: View) {
        dispatchUiAction(StoreMapEvent.Retry)
    }

    private fun onBackClicked(v: View) {
        getHomeNavigator()?.navigateBack()
    }

    private fun bindClickListeners() {
        with(binding) {
            btnClose.setOnClickListener(::onCloseClicked)
            btnSelect.setOnClickListener(::onPrimaryButtonClicked)

            btnLocate.setOnClickListener(::onRouteClicked)
            btnBack.setOnClickListener(::onBackClicked)
            btnList.setOnClickListener(::onActionButtonClicked)
        }
    }

    /**
     * Does nothing for user-location object events. It only fills the listener slot on the user
     * location layer.
     */
    private class EmptyUserLocationListener : UserLocationObjectListener {
        override fun onObjectAdded(view: UserLocationView) {}

        override fun onObjectRemoved(view: UserLocationView) {}

        override fun onObjectUpdated(view: UserLocationView, event: ObjectEvent) {}
    }
}
