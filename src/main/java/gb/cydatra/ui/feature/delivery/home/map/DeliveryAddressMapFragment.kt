/*
 * Lets the user pick a delivery address by moving a map camera. Every path that ends a camera move
 * sends the camera's target point to the presenter, which answers through the view methods:
 * address text, loading state, delivery polygons, camera moves and navigation. MapKit is
 * initialised in onCreate before super, the location manager is created in onViewCreated, and map
 * start, stop and location unsubscription follow onStart and onStop. The screen opened after
 * saving comes from the ARG_NAVIGATE_TARGET argument set by newInstance.
 */
package gb.cydatra.ui.feature.delivery.home.map

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomsheet.LocationPermissionFragment
import app.component.PresenterComponent
import app.extensions.getColorCompat
import app.extensions.requestSingleLocation
import app.extensions.resetLightStatusBars
import app.extensions.setGone
import app.extensions.setLightStatusBars
import app.extensions.setVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectCollection
import gb.cydatra.App
import gb.cydatra.R
import gb.cydatra.databinding.FragmentDeliveryAddressMapBinding
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.ui.view.TouchableWrapper.MapUpdateListener
import navigation.CartLoadingHost
import moxy.ktx.moxyPresenter

class DeliveryAddressMapFragment : LocationPermissionFragment(), DeliveryMapView, MapUpdateListener {

    /**
     * Fetched on first use. That first use happens in onViewCreated, after onCreate has
     * initialised MapKit through App.
     */
    private val mapKitLazy by lazy { MapKitFactory.getInstance() }
    /**
     * Assigned in onStart, so showAddresses must not run before the first onStart or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mapObjects: MapObjectCollection

    private lateinit var locationManager: LocationManager

    /**
     * The presenter factory reads this, so setupComponent has to have run by the time Moxy creates
     * the presenter.
     */
    private lateinit var clientComponent: PresenterComponent

    private val presenter by moxyPresenter { clientComponent.getDeliveryUserMapPresenter() }

    private val binding: FragmentDeliveryAddressMapBinding by viewBinding(CreateMethod.BIND)

    /**
     * Each location fix moves the camera to that fix, and the move's completion callback then
     * reports the new target to the presenter. Status changes are ignored.
     */
    private val locationListener = object : LocationListener {

        override fun onLocationUpdated(location: Location) {
            moveCameraPosition(location.position, 0.22F, null)
        }

        override fun onLocationStatusUpdated(status: LocationStatus) {
        }
    }

    override fun onPermissionDenied(requestCode: Int) {

    }

    override fun hideLoading() {
        binding.progress.setGone()
    }

    override fun showLoading() {
        binding.progress.setVisible()
    }

    override fun onPermissionGranted(requestCode: Int) {
        // Asks for one fix delivered to locationListener, passing the permission request code
        // through.
        locationManager.requestSingleLocation(locationListener, requestCode)
    }

    override fun setAddress(address: String) {
        with(binding) {
            // An empty address shows the placeholder string in the lighter colour and hides the
            // hint. hideMap later treats that placeholder text as no address.
            if (address.isEmpty()) {
                tvAddress.setTextColor(requireContext().getColorCompat(R.color.textColorSecondary3Light))
                tvAddressHint.setGone()
                tvAddress.text = getString(R.string.enter_delivery_address)
            } else {
                tvAddress.setTextColor(requireContext().getColorCompat(R.color.textColorSecondary3))
                tvAddressHint.setVisible()
                tvAddress.text = address
            }
        }
    }

    /**
     * Fits the box with a zero-duration move, and onMoveFinished then pushes the resulting camera
     * target to the presenter.
     */
    override fun moveCameraToBounds(boundingBox: BoundingBox) {
        with(binding.mapView.map) {
            move(
                cameraPosition(boundingBox),
                Animation(Animation.Type.SMOOTH, 0f),
                this@DeliveryAddressMapFragment::onMoveFinished
            )
        }
    }

    /**
     * Leaves this screen. A target argument of "ORDER_CHECKOUT" makes the host open order
     * checkout, and any other or missing argument opens the main screen.
     */
    override fun clearMarkers() {
        (arguments?.getString("ARG_NAVIGATE_TARGET") == "ORDER_CHECKOUT").let {
            if (it) host?.openOrderCheckout(true)
            else host?.openMainScreen()
        }
    }

    override fun showPrevAddress(address: PrevAddress) {
        // Hands the previous address to the host with replace = true and hasAddresses = false.
        host?.onAddressSelected(address, replace = true, hasAddresses = false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun showAddresses(addresses: List<*>) {

        val caches = HashSet<Any?>()
        // The cast is unchecked: each element must be an android.util.Pair of key and ring points,
        // or the forEach fails with ClassCastException. For keys A, A, B the fills are green,
        // transparent, green, and all three polygons get a 2px purple stroke.
        val points = addresses as List<Pair<String, List<Point>>>

        points.forEach { pair ->
            // Only the first polygon of each key gets a fill
            val hasCache = !caches.contains(pair.first)
            caches.add(pair.first)
            mapObjects.addPolygon(
                Polygon(
                    LinearRing(pair.second),
                    arrayListOf()
                )
            ).apply {
                strokeWidth = 2f
                strokeColor = requireContext().getColorCompat(R.color.purple)
                fillColor =
                    requireContext().getColorCompat(if (hasCache) R.color.greenAlpha15 else android.R.color.transparent)
            }
        }

        // Only finished camera moves are reported, through handleCameraUpdate.
        binding.mapView.map.addCameraListener { map, cameraPosition, state, finished ->
            handleCameraUpdate(map, cameraPosition, state, finished)
        }
    }

    override fun showError(throwable: Throwable) {
        // Errors go to ErrorHandler.processErrorSilent, and this screen shows nothing for them.
        ErrorHandler.processErrorSilent(throwable)
    }

    override fun moveCameraPosition(point: Point, zoom: Float, azimuth: Float?) {
        binding.mapView.map?.run {
            move(
                CameraPosition(point, azimuth ?: binding.mapView.map.cameraPosition.zoom, 0f, 0f),
                Animation(Animation.Type.SMOOTH, zoom), this@DeliveryAddressMapFragment::onMoveToFinished
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, so MapKit is ready before the map view is inflated or
        // mapKitLazy is read.
        App.getInstance().initMapKit()
        super.onCreate(savedInstanceState)
        val activity = activity
        // navigator is only assigned here when the activity implements CartLoadingHost.
        when (activity) {
            is CartLoadingHost -> navigator = (activity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated by hand because the binding uses CreateMethod.BIND and binds to this view
        // instead of inflating its own.
        return inflater.inflate(R.layout.fragment_delivery_address_map, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the destroyed fragment keeps no reference to the activity.
        navigator = null
    }

    override fun onStart() {
        super.onStart()
        navigator?.onScreenStarted()
        activity?.setLightStatusBars()
        mapKitLazy.onStart()
        binding.mapView.onStart()
        // A collection is added on each start, and showAddresses draws its polygons into it.
        mapObjects = binding.mapView.map.mapObjects.addCollection()
        // While the fragment is started, back presses go to handleBackPressed. onStop removes the
        // handler.
        host?.setBackHandler(::handleBackPressed)
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        mapKitLazy.onStop()
        // Stops location delivery while the screen is not visible.
        locationManager.unsubscribe(locationListener)
        navigator?.onScreenStopped()
        activity?.resetLightStatusBars()
        host?.setBackHandler(null)
    }

    override fun hideMap() {
        // Passes the shown text to the host, or null when it is still the placeholder.
        host?.openAddress(binding.tvAddress.text?.toString()?.takeIf { it != getString(R.string.enter_delivery_address) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the MapKit initialisation done in onCreate. onPermissionGranted and onStop both
        // use it.
        locationManager = mapKitLazy.createLocationManager()
        bindClickListeners()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.btnNext.isEnabled = isRefreshing
    }

    override fun setActionButtonText(buttonText: Int) {
        binding.btnNext.setText(buttonText)
    }

    /**
     * Called through mapWrapper, which bindClickListeners registers this fragment with for updates
     * after user interaction.
     */
    override fun onMapUpdate() = notifyCameraTargetChanged()

    /**
     * Every camera-move completion path ends here. The presenter receives the raw target point and
     * decides the address from it.
     */
    fun notifyCameraTargetChanged() {
        val newAddress = binding.mapView.map.cameraPosition.target
        presenter.onPointSelected(newAddress)
    }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    private fun handleCameraUpdate(map: Map, position: CameraPosition, updateReason: CameraUpdateReason, finished: Boolean) {
        // Intermediate camera frames are ignored, so the presenter gets one point per finished
        // move.
        if (finished) notifyCameraTargetChanged()
    }

    private fun onMoveToFinished(completed: Boolean) {
        notifyCameraTargetChanged()
    }

    private fun handleBackPressed(): Boolean {
        host?.navigateBack()
        // Returning true marks the back press as consumed.
        return true
    }

    private fun onMoveFinished(finished: Boolean) {
        notifyCameraTargetChanged()
    }

    private fun bindClickListeners() {
        with(binding) {
            mapWrapper.setUpdateMapAfterUserInteraction(this@DeliveryAddressMapFragment)
            // The wiring is: btnNext saves, btnLocate runs ensureGpsEnabled, btnBack navigates
            // back, and tapping tvAddress calls presenter.onMapLoaded.
            btnNext.setOnClickListener(::onConfirmClicked)
            btnLocate.setOnClickListener(::onBackClicked)
            btnBack.setOnClickListener(::onNextClicked)
            tvAddress.setOnClickListener(::onCurrentLocationClicked)
        }
    }

    private fun onConfirmClicked(view: View) {
        presenter.saveAddress()
    }

    private fun onBackClicked(view: View) {
        ensureGpsEnabled()
    }

    private fun onNextClicked(view: View) {
        host?.navigateBack()
    }

    private fun onCurrentLocationClicked(view: View) {
        presenter.onMapLoaded()
    }

    companion object {
        @JvmStatic
        fun newInstance(nextScreen: String): DeliveryAddressMapFragment {
            return DeliveryAddressMapFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_NAVIGATE_TARGET", nextScreen)
                }
            }
        }
    }

}
