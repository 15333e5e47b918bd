/*
 * Bottom-sheet screen where the user picks a delivery type, address and date/time, acting as the
 * passive view of a Moxy presenter. Clicks go to the presenter, which answers through the
 * DeliveryView methods below; those methods only toggle views, set texts or ask host to navigate.
 * The presenter is built lazily from clientComponent, so setupComponent must have run before
 * anything touches presenter. The adapter exists only after onViewCreated, and until then
 * setDeliveryMethods does nothing.
 */
package app.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent as ClientComponent
import app.extensions.setGone
import app.extensions.setOnDebouncedClick
import app.extensions.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentDeliveryMethodBinding
import gb.cydatra.model.enums.CatalogAvailabilityType
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.screen.delivery.map.stores.StoresMapPayload
import moxy.ktx.moxyPresenter

class DeliveryMethodFragment : BaseMvpFragment(), DeliveryView {

    /**
     * Set in setupComponent; because it is lateinit and the presenter delegate reads it, any
     * presenter access before that call throws.
     */
    private lateinit var clientComponent: ClientComponent

    private val presenter by moxyPresenter { clientComponent.deliveryMethodPresenter }

    private val binding by viewBinding<FragmentDeliveryMethodBinding>()

    /**
     * Null until setupAdapter runs, so the calls made through it before the view exists are
     * skipped.
     */
    private var adapter: DeliveryMethodAdapter? = null

    private fun setupClicks() {
        binding.run {
            // The address row opens settings for whichever delivery type the presenter holds as
            // current.
            containerAddress.root.setOnDebouncedClick(1000) { presenter.showSettingsForCurrentType() }
            containerDateTime.root.setOnDebouncedClick(1000) { presenter.openDateTimeChoose() }
            btnSelect.setOnDebouncedClick(1000) { presenter.saveAndApply() }
            ivInfo.setOnDebouncedClick(1000) { presenter.showNotice() }
        }
    }

    private fun setupAdapter() {
        // The date/time block's tvTitleRequire is made visible here, and nothing in this class
        // hides it again.
        binding.containerDateTime.tvTitleRequire.isVisible = true
        // Starts empty; items arrive through setDeliveryMethods. When there is more than one type,
        // each tap goes to presenter.selectDeliveryType.
        adapter = DeliveryMethodAdapter(emptyList()) {
            presenter.selectDeliveryType(it)
        }
        binding.rvMethods.adapter = adapter
    }

    override fun showLoading() {
        binding.progress.setVisible()
    }

    override fun hideLoading() {
        binding.progress.setGone()
    }

    override fun setDeliveryMethods(methods: List<DeliveryType>, selected: Int) {
        // setItems rebinds every row, then selectItem moves the check. For example, two methods
        // with selected 1 leave row 1 checked and row 0 cleared.
        adapter?.setItems(methods)
        adapter?.selectItem(selected)
    }

    override fun setDeliveryTime(time: String) {
        binding.containerDateTime.tvSchedule.text = time
    }

    override fun setUnselectDeliveryTime() {
        binding.containerDateTime.tvSchedule.setText(R.string.unselected_neuter)
    }

    override fun enableSelectButton() {
        binding.btnSelect.isEnabled = true
    }

    override fun disableSelectButton() {
        binding.btnSelect.isEnabled = false
    }

    override fun showInfoButton() {
        binding.ivInfo.setVisible()
    }

    override fun hideInfoButton() {
        binding.ivInfo.setGone()
    }

    override fun setTimeTitleForPickup() {
        binding.containerDateTime.tvScheduleTitle.text = getString(R.string.date_time_postamat)
    }

    override fun setTimeTitleForDelivery() {
        binding.containerDateTime.tvScheduleTitle.text = getString(R.string.date_time_delivery)
    }

    override fun setAddressTitleForPickup() {
        binding.containerAddress.tvTitle.text = getString(R.string.pickup_address)
    }

    override fun setAddressTitleForDelivery() {
        binding.containerAddress.tvTitle.text = getString(R.string.delivery_address)
    }

    override fun setSelectedAddress(address: String, city: String) {
        binding.run {
            // Inside apply, containerAddress resolves to the included layout's own view holding
            // street and city, and the hint tvDesc is hidden while an address is shown.
            containerAddress.apply {
                tvDesc.isVisible = false
                tvStreet.text = address
                tvCity.text = city
                containerAddress.isVisible = true
            }
        }
    }

    override fun setUnselectAddress() {
        // Reverse of setSelectedAddress: the hint is shown and the address group hidden, while the
        // street and city texts keep their old values.
        binding.containerAddress.run {
            tvDesc.isVisible = true
            containerAddress.isVisible = false
        }
    }

    override fun closeScreen() {
        // parentCallbacks and host are nullable, so this and the navigation calls below do nothing
        // when nothing is attached.
        parentCallbacks?.dismissDialog()
    }

    override fun navigateToUserAddresses(id: String) {
        host?.openUserAddresses(id)
    }

    override fun navigateToAddNewStore(catalogAvailabilityTypes: List<CatalogAvailabilityType>) {
        // Only catalogAvailabilityTypes is passed to StoresMapPayload, by name.
        host?.openStoresMap(StoresMapPayload(catalogAvailabilityTypes = catalogAvailabilityTypes))
    }

    override fun navigateToAddNewAddress() {
        host?.openAddress("")
    }

    override fun navigateToDateTimeChoose() {
        host?.openDateTimeChoose()
    }

    override fun hideDeliveryMethods() {
        binding.rvMethods.setGone()
    }

    override fun openInfoScreen() {
        host?.openDeliveryInfo()
    }

    override fun showSystemToast(message: String?) {
        super.showSystemToast(message)
    }

    override fun consumeError(error: Throwable) {
        // Errors reported by the presenter are handled by the base class's processError.
        processError(error)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_delivery_method, container, false)
    }

    override fun setupComponent() {
        clientComponent = getAppComponent().clientComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clicks and the adapter are wired after super, once the view exists for the binding to
        // use.
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        setupAdapter()
    }

    companion object {

        @JvmStatic
        fun newInstance(): DeliveryMethodFragment {
            return DeliveryMethodFragment()
        }
    }
}
