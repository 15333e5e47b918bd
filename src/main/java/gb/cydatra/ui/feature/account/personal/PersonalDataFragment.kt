/*
 * A screen that shows the account's personal data and sends edits back through the presenter.
 * setupComponent assigns clientComponent, which createPresenter then uses to build the presenter.
 * The presenter pushes data in through setData, which fills each row, hides rows whose value is
 * null and then attaches change listeners. Editing text, flipping a switch, picking a city or
 * picking a birthday enables the Save menu item. On Save, name and email are checked before
 * collectPersonalData builds a PersonalData from the fields. A loading failure swaps the content
 * for a retry view, and account deletion needs a confirmation dialog first.
 */
package gb.cydatra.ui.feature.account.personal

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.bottomsheet.BaseMvpFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.date.formatDate
import app.date.parseDate
import app.component.PresenterComponent
import app.extensions.setGone
import app.extensions.setVisible
import app.extensions.showErrorResource
import gb.cydatra.R
import gb.cydatra.databinding.FragmentPersonalDataBinding
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.response.PersonalData
import gb.cydatra.ui.feature.auth.city.SearchCityFragment
import app.cydatra.utils.CookieManagerAvailability
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.messages.view.MessagesView
import app.util.formatPhoneNumber
import app.util.isValidEmail
import app.urlbrowser.BottomSheetWebFragment
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PersonalDataFragment : BaseMvpFragment(), MessagesView {

    @InjectPresenter
    lateinit var presenter: PersonalDataPresenter

    /**
     * Bound to the view that onCreateView inflates, so it can only be used between onViewCreated
     * and view destruction.
     */
    private val binding: FragmentPersonalDataBinding by viewBinding(CreateMethod.BIND)
    /**
     * Short date style in the Russian locale. It is used both to display dates and to build the
     * string that setData compares with its no-birthday marker.
     */
    private val dateFormat: DateFormat by lazy { DateFormat.getDateInstance(DateFormat.SHORT, Locale("ru")) }

    private lateinit var clientComponent: PresenterComponent
    /**
     * Null until onCreateOptionsMenu runs, which is why every enable or disable call uses a safe
     * call.
     */
    private var saveMenuItem: MenuItem? = null

    /**
     * Raw phone from the last setData, empty when the data had none; collectPersonalData sends
     * this value, not the formatted text shown on screen.
     */
    private var phone: String = ""
    /**
     * Only onBirthdayPicked assigns this field, because setData declares a local with the same
     * name. The birthday is therefore sent only when it was picked on this screen, and is null
     * otherwise.
     */
    private var birthdayDate: Date? = null

    // True while no birthday is set, so that it can still be picked
    private var hasBirthday = false

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.menu_personal_data, menu)

        // Carries the enabled state from the previous item into the newly inflated menu. With no
        // previous item this is false, so Save starts disabled.
        val enableSaveMenuItem = saveMenuItem?.isEnabled ?: false
        saveMenuItem = menu.findItem(R.id.save_changes)
        saveMenuItem?.isEnabled = enableSaveMenuItem
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_personal_data, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.save_changes) {
            // Short-circuits: if the name is empty, only the name error shows and the email is not
            // checked until the next attempt.
            if (validateName() && validateEmail()) {
                presenter.savePersonalData(collectPersonalData())
            }
            // Disabled even when validation fails; the text watchers turn it back on as soon as
            // the user edits a field.
            saveMenuItem?.isEnabled = false
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        setInitialState()
        bindClickListeners()
    }

    private fun validateEmail(): Boolean {
        val email = binding.etEmail.text

        // An empty field gets the enter_email message, and a non-empty but invalid one gets
        // wrong_email, so the user sees only one error at a time.
        return if (email.isNullOrEmpty()) {
            binding.tilEmail.showErrorResource(R.string.enter_email)
            false
        } else if (!email.isValidEmail()) {
            binding.tilEmail.showErrorResource(R.string.wrong_email)
            false
        } else {
            true
        }
    }

    private fun validateName(): Boolean {
        val name = binding.etName.text

        return if (name.isNullOrEmpty()) {
            binding.tilName.showErrorResource(R.string.enter_name)
            false
        } else {
            true
        }
    }

    private fun setupListeners() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the error on each edit removes the message that validateName left after
                // a failed Save.
                binding.tilName.isErrorEnabled = false
                saveMenuItem?.isEnabled = true
            }
        })

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tilEmail.isErrorEnabled = false
                saveMenuItem?.isEnabled = true
            }
        })

        binding.notificationSwitch.setOnCheckedChangeListener { _, _ ->
            saveMenuItem?.isEnabled = true
        }

        binding.checksSwitch.setOnCheckedChangeListener { _, _ ->
            saveMenuItem?.isEnabled = true
        }
    }

    private fun setInitialState() {
        // The phone is shown but cannot be edited here. The birthday starts disabled because
        // hasBirthday is false until setData runs.
        binding.phone.isEnabled = false
        binding.birthday.isEnabled = hasBirthday
    }

    private fun collectPersonalData(): PersonalData {
        val name = binding.etName.text.toString()
        val phone = phone
        val email = binding.etEmail.text.toString()
        val city = binding.city.text.toString()
        val notifications = binding.notificationSwitch.isChecked
        val checks = binding.checksSwitch.isChecked
        // Passed in the position the local name suggests, taken straight from the presenter.
        val isMale = presenter.territoryCode
        // The picker keeps the current time of day, so picking 15 March 1990 at 14:05:33 gives
        // "1990-03-15T14:05:33".
        val birthday = birthdayDate?.let { it.formatDate("yyyy-MM-dd'T'HH:mm:ss") }

        return PersonalData(
            name,
            phone,
            email,
            city,
            checks,
            notifications,
            isMale,
            birthday = birthday
        )
    }

    override fun setData(data: PersonalData) {
        binding.fetchErrorView.hide()
        binding.content.setVisible()

        val unparsedBirthday = data.birthday
        // The server format is parsed here and then reformatted with dateFormat for display.
        val birthdayDate = unparsedBirthday?.let { it.parseDate("yyyy-MM-dd'T'HH:mm:ss") }
        val birthdayDateFormatted = birthdayDate?.let { dateFormat.format(it) }

        binding.tilName.isVisible = data.name != null
        binding.etName.setText(data.name)
        binding.tilCity.isVisible = data.city != null
        binding.ivArrowRight.isVisible = data.city != null
        binding.city.setText(data.city)
        binding.tilPhone.isVisible = data.phone != null
        // Drops the first two characters before formatting for display. The untouched value is
        // stored in phone later in this method.
        binding.phone.setText(data.phone?.substring(2)?.formatPhoneNumber())
        binding.tilBirthday.isVisible = data.birthday != null
        // "01.01.1" stands for a birthday that is not set
        binding.birthday.setText(
            if (birthdayDateFormatted == "01.01.1") {
                ""
            } else {
                birthdayDateFormatted
            },
        )
        // True when the data has no birthday, when it carries the marker, or when formatting
        // produced nothing. Only then can the field be tapped to open the picker.
        hasBirthday = birthdayDateFormatted == "01.01.1" || birthdayDateFormatted.isNullOrEmpty()
        binding.birthday.isEnabled = hasBirthday
        binding.tilEmail.isVisible = data.email != null
        binding.etEmail.setText(data.email)
        binding.tvReceiveNotification.isVisible = data.areNotificationAvailable != null
        binding.notificationSwitch.isVisible = data.areNotificationAvailable != null
        binding.notificationSwitch.isChecked = data.areNotificationAvailable ?: false
        binding.tvReceiveChecks.isVisible = data.areChecksAvailable != null
        // When the server sends no toggle flag, the switch stays usable.
        binding.checksSwitch.isEnabled = data.isAvailableChecksToggle ?: true
        binding.checksSwitch.isVisible = data.areChecksAvailable != null
        binding.checksSwitch.isChecked = data.areChecksAvailable ?: false
        binding.tvAboutChecks.isVisible = data.areChecksAvailable != null
        binding.btnDeleteAccount.isVisible = true

        phone = data.phone ?: ""

        // The fields are filled before this call, and Save is disabled after it, so loading data
        // does not count as an unsaved edit.
        setupListeners()
        saveMenuItem?.isEnabled = false
    }

    private fun showBirthdayPicker() {
        val datePickerDialog = AlertDialog.Builder(requireContext())
        val constraintsBuilder = Calendar.getInstance()

        val dialogLayout = layoutInflater.inflate(R.layout.layout_spinner_date_picker, null)
        val picker = dialogLayout.findViewById<DatePicker>(R.id.datePicker)
        // Limits the picker to today or earlier, and its initial date is 1 January 1980, since
        // months are zero-based.
        picker.maxDate = constraintsBuilder.time.time
        picker.updateDate(1980, 0, 1)

        datePickerDialog.apply {
            setView(dialogLayout)
            setTitle(resources.getString(R.string.birthday))
            setPositiveButton("${resources.getString(R.string.save)}") { _, _ ->
                constraintsBuilder.set(picker.year, picker.month, picker.dayOfMonth)
                onBirthdayPicked(constraintsBuilder)
            }
            setNegativeButton("${resources.getString(R.string.close)}") { dialog, _ -> dialog.dismiss() }
        }.create().show()
    }

    private fun onBirthdayPicked(slot: Calendar) {
        // A pick that arrives while the fragment is not resumed is dropped, so the field and the
        // Save state stay unchanged.
        if (!isResumed) return

        birthdayDate = slot.time
        binding.birthday.setText(dateFormat.format(slot.time))
        saveMenuItem?.isEnabled = true
    }

    private fun bindClickListeners() {
        binding.birthday.setOnClickListener {
            showBirthdayPicker()
        }
        binding.city.setOnClickListener {
            // The city comes back through setCity, which also enables Save.
            navigator?.openFragment(SearchCityFragment.newInstance(false), true, false, true, true)
        }
        binding.tvAboutChecks.setOnClickListener {
            presenter.openAboutChecks("https://shop.example/electronic_receipts.html")
        }
        binding.btnDeleteAccount.setOnClickListener {
            showDeleteDialog()
        }
    }

    private fun showDeleteDialog() {
        val red = ContextCompat.getColor(requireContext(), R.color.razzmatazz)
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.apply {
            setTitle(R.string.delete_account_alert_title)
            setMessage(R.string.delete_account_alert_description)
            setPositiveButton(R.string.delete) { _, _ -> presenter.deleteAccount() }
            setNegativeButton(R.string.resets) { dialog, _ -> dialog.dismiss() }
            // The dialog cannot be dismissed by back or by an outside tap, so the user must choose
            // Delete or the negative button.
            setCancelable(false)
        }
        val dialog = alertDialog.create()
        // Buttons exist only once the dialog is shown, so they are coloured in the show listener
        // and not before create.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(red)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(red)
        }
        dialog.show()
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun showError(error: Throwable) {
        processError(error)
    }

    override fun closeScreen() {
        // Skips navigation when the fragment is not in the foreground, for example when the
        // presenter reports a result after the user has left.
        if (isResumed) {
            navigator?.navigateBack(true)
        }
    }

    override fun showDeleteAccountError(error: SwnnApiException) {
        AlertDialog.Builder(requireContext()).apply {
            // Shows the server's caption and message from the exception, with a single OK button.
            setTitle(error.caption)
            setMessage(error.message)
            setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        }.create().show()
    }

    override fun navigateToAboutChecks(url: String) {
        // Opens the page in a web bottom sheet only when a cookie manager can be used. Otherwise
        // the navigator shows its web-view-unavailable message.
        if (CookieManagerAvailability.isCookieManagerAvailable()) {
            BottomSheetWebFragment.newInstance(url).show(getChildFragmentManager(), "javaClass")
        } else {
            navigator?.showWebViewUnavailableMessage()
        }
    }

    override fun setCity(city: String) {
        binding.city.setText(city)
        saveMenuItem?.isEnabled = true
    }

    override fun showLoading() {
        binding.pbLoading.setVisible()
    }

    override fun hideLoading() {
        binding.pbLoading.setGone()
    }

    override fun getBaseUrlOrEmpty(): String {
        return getString(R.string.personal_data)
    }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun restartApp() {
        appComponent
            .clientComponent
            .linkService
            .openSplash(
                requireContext(),
                false
            )
    }

    override fun onSetDataFailed(e: Throwable) {
        // The first callback retries loading through the presenter and the second opens login. The
        // content is hidden so that only the error view remains.
        binding.fetchErrorView.showDataLoadingError(
            { presenter.loadPersonalData() },
            { navigator?.openLogin() }
        )
        binding.content.setGone()
    }

    /**
     * clientComponent must already be assigned in setupComponent when Moxy calls this.
     * Otherwise the lateinit access throws.
     */
    @ProvidePresenter
    fun createPresenter(): PersonalDataPresenter {
        // Reads the lateinit clientComponent, so it relies on setupComponent having run first.
        return clientComponent.getPersonalDataPresenter()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PersonalDataFragment {
            return PersonalDataFragment()
        }
    }
}
