/*
 * Lets the user choose an address by typing, by tapping a previously used address, or from the
 * device location, while a Moxy presenter does the searching and checking. Typed text goes from a
 * text watcher into a PublishSubject, is debounced and deduplicated, and reaches
 * presenter.searchAddress on the main thread. The presenter answers through the AddressView
 * callbacks, which fill the list, toggle the current-location button and the progress bar, or show
 * error dialogs. Location fixes reach presenter.searchByPoint only while the locating flag is
 * true; onStart and the permission callbacks set that flag. locationManager is created in
 * onViewCreated and then used by onStart, onStop and onPermissionGranted, so those calls rely on
 * the view having been created first.
 */
package app.address

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapter.PrevAddressAdapter
import app.bottomsheet.LocationPermissionFragment
import app.component.PresenterComponent
import app.extensions.bindAddress
import app.extensions.getColorCompat
import app.extensions.setGone
import app.extensions.setVisible
import app.text.SimpleTextWatcher
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationStatus
import gb.cydatra.R
import gb.cydatra.databinding.FragmentAddressListBinding
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.ui.feature.delivery.home.search.SearchAddressPresenter
import moxy.ktx.moxyPresenter
import java.util.concurrent.TimeUnit

/**
 * Список ранее введенных адресов для фрагмента выбора адреса. */
class AddressListFragment : LocationPermissionFragment(), AddressView {

    companion object Factory {

        /**
         * Создает новый экземпляр фрагмента. */
        @JvmStatic
        fun newInstance(address: String?): AddressListFragment {
            // The address travels in the arguments bundle so that checkEnterAddress can read it
            // back later; a null address is stored as null, and the text field is then left
            // unchanged.
            return AddressListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ADDRESS, address)
                }
            }
        }

        private const val ARG_ADDRESS: String = "arg_address"
    }

    /**
     * CreateMethod.BIND binds to the view that onCreateView inflates rather than inflating the
     * layout a second time.
     */
    private val binding: FragmentAddressListBinding by viewBinding(CreateMethod.BIND)
    /**
     * The factory lambda reads clientComponent, so setupComponent has to assign it before the
     * presenter is first created.
     */
    private val presenter: SearchAddressPresenter by moxyPresenter { clientComponent.searchAddressPresenter }

    private lateinit var clientComponent: PresenterComponent
    private lateinit var locationManager: LocationManager
    private var adapter: PrevAddressAdapter? = null
    /**
     * Gates location results: a fix that arrives while this is false is dropped instead of being
     * sent to the presenter.
     */
    private var locating: Boolean = false
    private var subscription: io.reactivex.disposables.Disposable? = null

    private val locationListener: LocationListener = object : LocationListener {

        override fun onLocationStatusUpdated(status: LocationStatus) {
            // Unused
        }

        // After onPermissionDenied clears locating, a late single update is ignored here.
        override fun onLocationUpdated(location: Location) {
            if (locating) {
                presenter.searchByPoint(location.position)
            }
        }
    }

    private fun setupSearch() {
        binding.btnCurrentLocation.setOnClickListener {
            presenter.reselectLastAddress()
        }

        // A 500 ms debounce turns quick typing into one search after the pause, and debounce emits
        // off the main thread, hence the observeOn. distinctUntilChanged then drops a repeat: if
        // "ab" was already searched and the user types "c" and deletes it within 500 ms, "ab" is
        // emitted again and skipped. The subscription is disposed in onDestroyView.
        subscription = binding.etAddress
            .observeTextChanges()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { presenter.searchAddress(it) }
    }

    override fun checkEnterAddress() {
        // setText fires the text watcher, so the preloaded address goes through the same debounced
        // search as typed text.
        arguments?.getString(ARG_ADDRESS)?.let { preloadAddress ->
            binding.etAddress.setText(preloadAddress)
        }
    }

    override fun hideCurrentLocation() {
        binding.btnCurrentLocation.setGone()
    }

    override fun onPermissionDenied(requestCode: Int) {
        locating = false
        binding.btnCurrentLocation.setGone()
    }

    override fun onPermissionGranted(requestCode: Int) {
        locating = true
        locationManager.requestSingleUpdate(locationListener)
    }

    override fun showCurrentLocation(address: PrevAddress) {
        binding.run {
            address.bindAddress(tvAddress)
            // The button is shown only when bindAddress put non-empty text into tvAddress.
            btnCurrentLocation.visibility = when (tvAddress.text.length) {
                0 -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    override fun setPreviousAddress(addresses: List<PrevAddress>) {
        // The adapter is null until onViewCreated runs, so a list delivered before then is
        // dropped.
        adapter?.setItems(addresses)
    }

    override fun showSetHouseError() {
        showErrorDialog(R.string.set_house_number)
    }

    override fun validateAddressSuccess() {
        parentCallbacks?.dismissDialog()
    }

    override fun validateAddressFailed() {
        showErrorDialog(R.string.delivery_unavailable)
    }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun showLoading() {
        binding.progress.setVisible()
    }

    override fun hideLoading() {
        binding.progress.setGone()
    }

    override fun consumeError(t: Throwable) {
        processError(t)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_address_list, container, false)
    }

    override fun onDestroyView() {
        subscription?.dispose()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request codes 3 and 4 are handled; any other result is neither forwarded nor passed
        // to super.
        if (requestCode == 3 || requestCode == 4) {
            forwardPermissionsResult(
                requestCode,
                permissions,
                grantResults,
                getString(R.string.permission_location_title),
                getString(R.string.location_rejected)
            )
        }
    }

    override fun onStart() {
        // MapKit is started before super.onStart here, and onStop stops it after super.onStop, the
        // reverse order.
        MapKitFactory.getInstance().onStart()
        super.onStart()
        // A null activity counts as having no permission, so locating stays false.
        if (activity?.let { hasLocationPermission(it) } != true) {
            locating = false
        } else {
            // Разрешение выдано, получаем текущее местоположение
            locating = true
            locationManager.requestSingleUpdate(locationListener)
        }
    }

    override fun onStop() {
        super.onStop()
        // Обновляем только когда нужно
        locationManager.unsubscribe(locationListener)
        MapKitFactory.getInstance().onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new location manager is created for each view, and the listener methods use it until
        // onStop.
        locationManager = MapKitFactory.getInstance().createLocationManager()

        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.bg_silver_divider)?.let { drawable ->
            dividerItemDecoration.setDrawable(drawable)
        }
        binding.rvAddresses.addItemDecoration(dividerItemDecoration)

        // Items without a house number only fill the field. Setting the text also triggers a
        // search through the watcher, and the cursor is placed at the end so the user can type the
        // number. Items with a house number go straight to presenter.resolveAddress.
        adapter = PrevAddressAdapter(ArrayList()) { item ->
            val house = item.house
            // A null house and an empty house are treated alike.
            if (house == null || house.isEmpty()) {
                // Подставляем текст
                binding.etAddress.run {
                    setText(item.shortAddress)
                    setSelection(item.shortAddress.length)
                }
            } else {
                presenter.resolveAddress(item)
            }
        }

        binding.rvAddresses.adapter = adapter

        setupSearch()
    }

    private fun showErrorDialog(errorCode: Int) {
        val accentColor = requireContext().getColorCompat(R.color.razzmatazz)
        val errorDialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setMessage(errorCode)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
        // The positive button exists only once the dialog is shown, so its color is set in the
        // show listener rather than right after create().
        errorDialog.setOnShowListener { _ ->
            errorDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(accentColor)
        }
        errorDialog.show()
    }

    /**
     * Текстовый наблюдатель, реализованный с "Subject".
     *
     * @property subject Subject, в который передается текст. */
    private class SearchTextWatcher(
        private val subject: io.reactivex.subjects.PublishSubject<String>,
    ) : SimpleTextWatcher() {
        /**
         * Emits the whole current text after every edit, not just the changed part.
         */
        override fun afterTextChanged(s: Editable) {
            subject.onNext(s.toString())
        }
    }

    /**
     * Наблюдает изменения текста с помощью Subject.
     *
     * @receiver Наблюдаемый [EditText].
     *
     * @return Возвращает поток изменений текста. */
    private fun EditText.observeTextChanges(): io.reactivex.Observable<String> {
        // Every call creates a new subject and adds a new watcher; setupSearch calls this once for
        // each view.
        val subject: io.reactivex.subjects.PublishSubject<String> = io.reactivex.subjects.PublishSubject.create()
        addTextChangedListener(SearchTextWatcher(subject))
        return subject
    }

    /**
     * Проверяет, разрешение на определение местоположения.
     *
     * @param activity Центральное [FragmentActivity].
     *
     * @return Возвращает `true`, если разрешение на определение местоположения получено. */
    private fun hasLocationPermission(activity: FragmentActivity): Boolean {
        // Only fine location is checked, so a grant of coarse location alone returns false.
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
