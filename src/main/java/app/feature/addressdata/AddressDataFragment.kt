/*
 * Shows one delivery address (flat, floor, entrance, intercom, private-house and barrier flags)
 * from the PrevAddress passed in the arguments, and on Save writes the edits back into that same
 * object. onViewCreated fills the fields first and only then installs the listeners, so the
 * initial values never mark anything as changed. Each field has a local change flag that is
 * compared against currentAddress, and buttonStateCheck combines these flags to enable Save. Save
 * hands the updated address to the presenter either to select it or to save it, depending on
 * isChangeAddress, while the parent's back action deletes it.
 */
package app.feature.addressdata

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import delegates.argument
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.extensions.setGone
import app.extensions.setVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentAddressDataBinding
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.ui.feature.delivery.home.addressdata.AddressDataPresenter
import moxy.ktx.moxyPresenter

class AddressDataFragment : AddressDataView, BaseMvpFragment() {

    /**
     * With CreateMethod.BIND the binding attaches to the view already inflated in onCreateView
     * rather than inflating its own.
     */
    private val binding: FragmentAddressDataBinding by viewBinding(CreateMethod.BIND)

    /**
     * Assigned in setupComponent; the presenter factory reads it, so it must be set before the
     * presenter is first created.
     */
    private lateinit var clientComponent: PresenterComponent

    private val presenter: AddressDataPresenter by moxyPresenter { clientComponent.getAddressDataPresenter() }

    private val currentAddress: PrevAddress? by argument("arg_address")
    /**
     * Both flags default to true when the key is absent from the arguments.
     */
    private val isLastAddress: Boolean by argument("arg_is_last_address", true)
    private val isChangeAddress: Boolean by argument("arg_is_change_address", true)

    companion object {
        @JvmStatic
        fun newInstance(address: PrevAddress, isLastAddress: Boolean, isChangeAddress: Boolean) =
            AddressDataFragment().apply {
                arguments = Bundle().apply {
                    // PrevAddress is stored with putSerializable, so it must implement
                    // Serializable.
                    putSerializable("arg_address", address)
                    putBoolean("arg_is_last_address", isLastAddress)
                    putBoolean("arg_is_change_address", isChangeAddress)
                }
            }
    }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun getBaseUrlOrEmpty(): String {
        // The label text depends on the mode: change_address when editing, back otherwise.
        return if(isChangeAddress) {
            getString(R.string.change_address)
        } else {
            getString(R.string.back)
        }
    }

    override fun consumeError(error: Throwable) {
        processError(error)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_address_data, container, false)

    override fun onResume() {
        super.onResume()
        showCloseIcons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filling the fields runs before setupButtons attaches the watchers and checkbox
        // listeners, so the setText and isChecked calls in bindAddress leave every change flag
        // false.
        bindAddress()
        setupButtons()

        // The extra icon is set only when this is not the last stored address.
        if(!isLastAddress){
            parentCallbacks?.setIcon2(R.drawable.ic_delete_bs)
        }
    }

    override fun showLoading() {
        binding.pbLoading.setVisible()
    }

    override fun hideLoading() {
        binding.pbLoading.setGone()
    }

    override fun close() {
        parentCallbacks?.dismissDialog()
    }

    private fun setupButtons(){
        // The back action deletes the shown address; nothing is set when no address was passed.
        currentAddress?.let { address ->
            parentCallbacks?.backAction = { presenter.deleteAddress(address) }
        }

        setupTextWatchers()

        binding.btnSave.setOnClickListener {
            currentAddress?.also { address ->
                address.intercom = binding.etIntercom.text.toString()
                address.isPrivateHouse = binding.cbPrivateHouse.isChecked
                address.isHaveBarrier = binding.cbBarrierPresent.isChecked
                // A private house clears flat, floor and entrance to empty strings, ignoring
                // whatever those disabled fields still show.
                if(binding.cbPrivateHouse.isChecked){
                    address.flat = ""
                    address.floor = ""
                    address.entrance = ""
                } else {
                    address.flat = binding.etFlat.text.toString()
                    address.floor = binding.etFloor.text.toString()
                    address.entrance = binding.etEntrance.text.toString()
                }
                // When isChangeAddress is false the address is selected for use; when it is true
                // the edited address is saved.
                if(!isChangeAddress){
                    presenter.selectAddress(address)
                } else {
                    presenter.saveAddress(address)
                }
            }
        }
    }

    private fun setupTextWatchers() {
        // These locals are captured by the listeners below; each is true while its field differs
        // from currentAddress and flips back to false when the user restores the original value.
        var isFlatChanged = false
        var isFloorChanged = false
        var isEntranceChanged = false
        var isIntercomChanged = false
        var isPrivateHouseChanged = false
        var isBarrierChanged = false

        // Save needs a flat number (unless it is a private house) and at least one changed field
        fun buttonStateCheck(){
            // An empty flat outside private-house mode always disables Save, since this expression
            // is then false.
            if(binding.etFlat.text.isNullOrEmpty() && !binding.cbPrivateHouse.isChecked){
                binding.btnSave.isEnabled = !binding.etFlat.text.isNullOrEmpty()
            } else {
                // In private-house mode the flat, floor and entrance fields are disabled, so only
                // the flags in listTF count; for example, a private house with only the intercom
                // edited enables Save, while one with only the flat flag set does not.
                val listTF = listOf(isIntercomChanged, isPrivateHouseChanged, isBarrierChanged)
                val listTB = listOf(isFlatChanged, isFloorChanged, isEntranceChanged)
                binding.btnSave.isEnabled =
                    if (binding.cbPrivateHouse.isChecked) {
                        listTF.any{ it }
                    } else {
                        listTF.any{ it } || listTB.any{ it }
                    }
            }
        }

        binding.etFlat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // The text is compared against the stored string, so when the stored flat is null,
                // even empty text counts as changed.
                isFlatChanged = sequence.toString() != currentAddress?.flat
                buttonStateCheck()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etFloor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                isFloorChanged = sequence.toString() != currentAddress?.floor
                buttonStateCheck()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etEntrance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                isEntranceChanged = sequence.toString() != currentAddress?.entrance
                buttonStateCheck()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etIntercom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                isIntercomChanged =
                    sequence.toString() != currentAddress?.intercom
                buttonStateCheck()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.cbPrivateHouse.setOnCheckedChangeListener { _, isChecked ->
            setPrivateHouseMode(isChecked)
            // When currentAddress is null the comparison yields false, so the flag becomes true on
            // any toggle.
            isPrivateHouseChanged = !(isChecked == currentAddress?.isPrivateHouse)
            buttonStateCheck()
        }

        binding.cbBarrierPresent.setOnCheckedChangeListener { _, isChecked ->
            isBarrierChanged = !(isChecked == currentAddress?.isHaveBarrier)
            buttonStateCheck()
        }


    }

    private fun bindAddress() {
        with(binding) {
            etAddress.setText(currentAddress?.shortAddress)
            etFlat.setText(currentAddress?.flat)
            // Focus goes to the flat field, the one the required hint marks.
            etFlat.requestFocus()
            tilFlat.hint = createRequiredHint()

            etEntrance.setText(currentAddress?.entrance)
            etFloor.setText(currentAddress?.floor)
            etIntercom.setText(currentAddress?.intercom)

            // With no address, both checkboxes start unchecked.
            cbPrivateHouse.isChecked = currentAddress?.isPrivateHouse ?: false
            cbBarrierPresent.isChecked = currentAddress?.isHaveBarrier ?: false

        }
        // The checkbox listener is not attached yet, so private-house mode has to be applied here
        // explicitly; otherwise the keyboard is forced visible for typing the flat.
        if(currentAddress?.isPrivateHouse == true)
            setPrivateHouseMode(true)
        else
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun setPrivateHouseMode(isPrivateHouse: Boolean) {
        // Outside private-house mode the hint carries the coloured required marker from
        // createRequiredHint.
        binding.tilFlat.hint = if (isPrivateHouse) getString(R.string.flat_num) else createRequiredHint()
        binding.etFlat.isEnabled = !isPrivateHouse
        binding.etFloor.isEnabled = !isPrivateHouse
        binding.etEntrance.isEnabled = !isPrivateHouse
        // The placeholder view shows only in private-house mode, and expanded hints are turned off
        // for the same three fields while they are disabled.
        binding.inputPlaceholder.isVisible = isPrivateHouse
        binding.tilFlat.isExpandedHintEnabled = !isPrivateHouse
        binding.tilFloor.isExpandedHintEnabled = !isPrivateHouse
        binding.tilEntrance.isExpandedHintEnabled = !isPrivateHouse
    }

    private fun createRequiredHint(): SpannableString {
        val spanForgroundColor =
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.razzmatazz))
        // Only the last character of flat_require receives the razzmatazz colour span; the rest
        // keeps the default colour.
        return SpannableString(getString(R.string.flat_require)).also {
            it.setSpan(
                spanForgroundColor,
                it.length - 1,
                it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
