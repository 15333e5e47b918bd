/*
 * Shows the user's saved delivery addresses or stores in a list and forwards each tap to a Moxy
 * presenter, which calls back through the DeliveryView methods to update the screen or navigate.
 * The presenter is created lazily with the delivery id read from the arguments set by newInstance.
 * Because the presenter factory reads clientComponent, setupComponent must assign it before the
 * presenter is first used. Navigation goes through host, and closing goes through the parent
 * callbacks.
 */
package delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.adapter.DeliveryAdapter
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.extensions.setGone
import app.extensions.setOnDebouncedClick
import app.extensions.setVisible
import address.AddressItem
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentUserAddressesBinding
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.model.enums.CatalogAvailabilityType
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.screen.delivery.map.stores.StoresMapPayload
import moxy.ktx.moxyPresenter

class UserAddressesFragment :
    BaseMvpFragment(), DeliveryView {

    /**
     * The delivery id comes from ARG_ID, and a missing argument becomes an empty string before it
     * reaches the presenter.
     */
    private val presenter by moxyPresenter {
        clientComponent.deliveryAddressesPresenter.apply {
            setDeliveryId(arguments?.getString(ARG_ID).orEmpty())
        }
    }

    /**
     * This is replaced on every showUserAddresses call and stays null until the first list
     * arrives.
     */
    private var addressAdapter: DeliveryAdapter? = null
    private val binding by viewBinding<FragmentUserAddressesBinding>()
    /**
     * This is assigned in setupComponent. Reading it earlier throws, and the presenter factory
     * above is one such read.
     */
    private lateinit var clientComponent: PresenterComponent

    private fun setupListeners() = with(binding) {
        // The click is debounced, so quick repeated taps on the add entry don't call
        // onContinueClicked several times.
        tvAddNewAddress.setOnDebouncedClick { presenter.onContinueClicked() }
        containerDateTime.root.setOnClickListener(::onTimeClick)
        btnSelect.setOnClickListener(::onSaveClick)
    }

    private fun onTimeClick(view: View?) {
        presenter.openDateTimeChoose()
    }

    private fun onSaveClick(view: View?) {
        presenter.applyAddress()
    }

    override fun hideDateTimeSelector() = binding.groupTimeSelector.setGone()

    override fun showDateTimeSelector() = binding.groupTimeSelector.setVisible()

    override fun setDeliveryTime(time: String) {
        binding.containerDateTime.tvSchedule.text = time
    }

    override fun setUnselectDeliveryTime() {
        binding.containerDateTime.tvSchedule.setText(R.string.unselected_neuter)
    }

    override fun showLoading() = binding.progress.setVisible()

    override fun hideLoading() = binding.progress.setGone()

    override fun setNewAddressTitle(type: DeliveryType) {
        // DELIVERY and ULTRA both count as courier delivery, and STORE and UNAVAILABLE both count
        // as store selection. The when is used as an expression, so a new DeliveryType value won't
        // compile until it gets a branch here and in setTitle.
        binding.tvAddNewAddress.text = when (type) {
            DeliveryType.DELIVERY, DeliveryType.ULTRA -> getString(R.string.add_new_address)
            DeliveryType.STORE, DeliveryType.UNAVAILABLE -> getString(R.string.select_shop)
        }
    }

    override fun closeScreen() {
        getParentCallbacks()?.dismissDialog()
    }

    override fun setTitle(type: DeliveryType) {
        binding.tvTitle.text = when (type) {
            DeliveryType.DELIVERY, DeliveryType.ULTRA -> getString(R.string.user_address_delivery)
            DeliveryType.STORE, DeliveryType.UNAVAILABLE -> getString(R.string.user_address_store)
        }
    }

    override fun setupComponent() {
        clientComponent = getAppComponent().clientComponent
    }

    override fun navigateToAddressData(address: PrevAddress, shouldUpdateAddress: Boolean) {
        // This is true only when the adapter holds exactly one item. Before any list is shown, the
        // count falls back to zero, so single is false.
        val single = (addressAdapter?.items?.size ?: 0) == 1
        host?.openAddressData(address, single, shouldUpdateAddress)
    }

    override fun navigateToDateTimeChoose() {
        host?.openDateTimeChoose()
    }

    fun navigateBack() {
        host?.navigateBack()
    }

    override fun consumeError(error: Throwable) = processError(error)

    override fun showSystemToast(message: String) = super.showSystemToast(message)

    /**
     * Deletion happens only through the positive button, which dismisses the dialog and then calls
     * presenter.updateAddress. The negative button just dismisses it.
     */
    override fun openConfirmDeleteDialog() {
        val removeConfirmation = getString(R.string.confirm_removing_of_address)
        val yes = getString(R.string.remove)
        val no = getString(R.string.resets)

        AlertDialog.Builder(requireContext()).apply {
            "".takeIf(String::isNotEmpty)?.let { setTitle(it) }
            setMessage(removeConfirmation).setPositiveButton(yes) { dialog, _ ->
                dialog.dismiss()
                presenter.updateAddress()
            }.setNegativeButton(no) { dialog, _ -> dialog.dismiss() }
        }.show()
    }

    override fun navigateToAddNewAddress() {
        host?.openAddress("")
    }

    override fun showUserAddresses(addresses: List<AddressItem>, selectedAddress: Int) {
        // Each call builds a new adapter over a mutable copy of the list. The first callback
        // reports a selection. The second opens editing for ULTRA and DELIVERY and treats the item
        // as a previous-address choice for any other type.
        addressAdapter = DeliveryAdapter(addresses.toMutableList(), presenter.getDeliveryType(),
            { presenter.onAddressSelected(it) },
            { when (presenter.getDeliveryType()) {
                DeliveryType.ULTRA,
                DeliveryType.DELIVERY -> presenter.onEditAddress(it)
                else -> presenter.onPrevAddressSelected(it)
            } }
        ).also(binding.rvAddresses::setAdapter)
        // A negative index, such as -1, leaves the adapter with no preselected row.
        if (selectedAddress > -1) addressAdapter?.setSelectedPosition(selectedAddress)
    }

    override fun navigateToAddNewStore(catalogAvailabilityTypes: List<CatalogAvailabilityType>) {
        host?.openStoresMap(StoresMapPayload(catalogAvailabilityTypes = catalogAvailabilityTypes))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_user_addresses, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go through binding, so they are attached here, after the inflated view exists.
        setupListeners()
    }

    /**
     * The selected id travels in the arguments Bundle, which Android keeps across fragment
     * recreation, so the presenter factory can still read it.
     */
    companion object UserAddressesFactory {
        private const val ARG_ID = "arg_id"

        @JvmStatic
        fun newInstance(selectId: String) =
            UserAddressesFragment().apply {
                arguments = Bundle().apply { putString(ARG_ID, selectId) }
            }
    }
}
