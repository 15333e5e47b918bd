/*
 * Reads the phone, name and e-mail from the form, lets the presenter check them and then registers
 * the shop with them and the checks switch. The presenter answers through the ShopRegistrationView
 * calls, which fill fields, mark field errors, switch the progress state and, on success, pass the
 * result to the parent fragment. A Google sign-in comes back through onActivityResult and goes to
 * the presenter as a task. Every view call reads the nullable binding, so a callback that arrives
 * while no view exists does nothing.
 */
package gb.cydatra.ui.feature.auth.registration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.intents.ShopRegistrationView as ShopRegistrationContainer
import app.view2.ShopRegistrationView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKScope
import gb.cydatra.R
import gb.cydatra.databinding.FragmentInputShopDataIndividualBinding
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.pojo.ShopRegistrationData
import moxy.presenter.InjectPresenter

/**
 * Registration form of an individual: phone, name, e-mail and city, optionally filled from a
 * Google or VK profile. It lives in the registration container, which opens the city list, the
 * user agreement and, after the form is sent, the confirmation code screen.
 */
class InputShopDataIndividualFragment : BaseMvpFragment(), ShopRegistrationView {

    /**
     * Set in onViewCreated and cleared in onDestroyView; between those points it is null and every
     * access through ?. is skipped.
     */
    private var binding: FragmentInputShopDataIndividualBinding? = null
    /**
     * Assigned in setupComponent; providePresenter reads it, so calling that earlier throws for an
     * uninitialized lateinit.
     */
    private lateinit var clientComponent: PresenterComponent

    /**
     * onViewCreated already reads this presenter for the phone and the phone field's visibility,
     * so it must be injected by then.
     */
    @InjectPresenter
    lateinit var presenter: InputShopDataPresenter

    fun providePresenter(): InputShopDataPresenter = clientComponent.getInputShopDataPresenter()

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun getBaseUrlOrEmpty(): String = getString(R.string.registration)

    /** The registration container, which switches between the steps of the registration. */
    private val container: ShopRegistrationContainer?
        get() = parentFragment as? ShopRegistrationContainer

    // Digits of the entered phone without the country code, as the presenter expects them
    private val phoneDigits: String
        get() = (binding?.shopInfoEdit?.text?.toString() ?: "").replace("\\D".toRegex(), "").run {
            if (isEmpty()) "" else substring(1)
        }

    /**
     * Only inflates the layout; the binding is made from this view in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_input_shop_data_individual, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentInputShopDataIndividualBinding.bind(view).apply {
            // The mask is applied to the phone field, and any change to it hides a shown phone
            // error; the extracted value is not used, because phoneDigits reads the displayed
            // text.
            MaskedTextChangedListener.installOn(shopInfoEdit, getString(R.string.phone_mask), object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(hasFocus: Boolean, extractedValue: String, formattedValue: String) {
                    phoneInput.isErrorEnabled = false
                }
            })
            // Setting the text passes through the mask listener installed just above, so it also
            // clears the phone error.
            shopInfoEdit.setText(presenter.getFormattedPhone())
            // A phone known from an earlier registration is used as it is; otherwise it is asked for.
            phoneInput.visibility = if (presenter.isLoginPhoneRequired) View.VISIBLE else View.GONE
            // Not focusable, so a tap does not raise the keyboard and only the click listener
            // reacts.
            territoryName.isFocusable = false
            territoryName.setOnClickListener { container?.showProgress() }
            eulaTextView.setOnClickListener { container?.hideProgress() }
            // The label toggles the switch, so a tap on the text counts as a tap on the switch.
            tvReceiveChecks.setOnClickListener { swChecks.toggle() }
            ivGoogle.setOnClickListener { startGoogleSignIn() }
            btnPlatform.setOnClickListener { startGoogleSignIn() }
            // Only e-mail access is requested from VK.
            ivVk.setOnClickListener { VK.login(requireActivity(), listOf(VKScope.EMAIL)) }
            sendButton.setOnClickListener { sendForm() }
            // The first pass binds the name from no shop data: run it now, before the saved state
            // gives back what was typed, so that it does not clear the name afterwards.
            executePendingBindings()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Phone is digits only; name and e-mail are trimmed and become empty strings when null.
     * Registration starts only if the presenter accepts all three. The territory is not read here.
     */
    private fun sendForm() {
        val form = binding ?: return
        val phone = phoneDigits
        val name = form.shopNameEdit.text?.toString()?.trim().orEmpty()
        val email = form.email.text?.toString()?.trim().orEmpty()
        if (presenter.validateForm(phone, name, email)) {
            // Runs before the request starts and only when validation passed.
            makeNotCancelable()
            presenter.registerShop(phone, name, email, form.swChecks.isChecked)
        }
    }

    private fun startGoogleSignIn() {
        // The sign-in asks for e-mail and profile, so the presenter can fill both fields from the
        // account.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build()
        startActivityForResult(GoogleSignIn.getClient(requireActivity(), options).signInIntent, RC_GOOGLE_SIGN_IN)
    }

    /**
     * Only the Google request code is handled. The task goes to the presenter whatever resultCode
     * is, so the presenter has to tell success from failure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            presenter.handleGoogleSignIn(GoogleSignIn.getSignedInAccountFromIntent(data))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setName(name: String?) {
        binding?.shopNameEdit?.setText(name)
    }

    override fun showShopNameInputError() {
        binding?.shopNameInput?.run {
            isErrorEnabled = true
            error = getString(R.string.registration_name_error)
        }
    }

    override fun setTerritory(territory: String?) {
        binding?.territoryName?.setText(territory)
        binding?.territoryInput?.isErrorEnabled = false
    }

    override fun showTerritoryInputError() {
        binding?.territoryInput?.run {
            isErrorEnabled = true
            error = getString(R.string.registration_territory_error)
        }
    }

    override fun setEmail(email: String?) {
        binding?.email?.setText(email)
    }

    override fun showEmailInputError() {
        binding?.emailInput?.run {
            isErrorEnabled = true
            error = getString(R.string.registration_email_error)
        }
    }

    /**
     * Also shows the phone field, which onViewCreated may have hidden, so the error is visible.
     */
    override fun showPhoneInputError() {
        binding?.phoneInput?.run {
            visibility = View.VISIBLE
            isErrorEnabled = true
            error = getString(R.string.check_phone_number)
        }
    }

    // The presenter passes true for the network whose profile filled the form.
    override fun setVkImage(isError: Boolean) {
        binding?.ivVk?.isSelected = isError
    }

    override fun setGoogleImage(isError: Boolean) {
        binding?.ivGoogle?.isSelected = isError
    }

    /**
     * Only turns off the error state of all four fields; no field is checked here.
     */
    override fun validateInputForm() {
        binding?.run {
            phoneInput.isErrorEnabled = false
            shopNameInput.isErrorEnabled = false
            emailInput.isErrorEnabled = false
            territoryInput.isErrorEnabled = false
        }
    }

    /**
     * The form becomes INVISIBLE rather than GONE, so it keeps its space while the progress group
     * covers it. The send button is disabled for as long as progress shows, and the placeholder is
     * hidden on every call.
     */
    private fun showProgress(visible: Boolean) {
        binding?.run {
            placeHolder.hide()
            progressGroup.visibility = if (visible) View.VISIBLE else View.GONE
            inputShopInfoForm.visibility = if (visible) View.INVISIBLE else View.VISIBLE
            sendButton.isEnabled = !visible
        }
    }

    override fun showRegistrationProgress() {
        binding?.tvProgressMessage?.setText(R.string.registration_progress)
        showProgress(true)
    }

    /**
     * Only ends the progress state; messages come through showRegistrationError.
     */
    override fun showRegistrationFailed(t: Throwable) = showProgress(false)

    /**
     * API exceptions get a dialog; any other Throwable goes to processError.
     */
    override fun showRegistrationError(t: Throwable) {
        if (t is SwnnApiException) showErrorDialog(t) else processError(t)
    }

    /**
     * Progress ends before the parent switches to the next step with the registration data.
     */
    override fun showRegistrationSuccess(data: ShopRegistrationData) {
        showProgress(false)
        container?.showShopRegistration(data)
    }

    /**
     * Null or empty messages are skipped, so no blank toast appears.
     */
    override fun showServerMessage(messageI18n: String?) {
        if (!messageI18n.isNullOrEmpty()) showSystemToast(messageI18n)
    }

    companion object {
        /**
         * Tells the Google sign-in result apart from other results in onActivityResult.
         */
        private const val RC_GOOGLE_SIGN_IN = 9001

        @JvmStatic
        fun instance(): InputShopDataIndividualFragment = InputShopDataIndividualFragment()
    }
}
