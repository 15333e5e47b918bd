/*
 * Login screen that takes a phone number through a masked field, sends it to LoginPresenter and
 * shows the presenter's results. The send button and the keyboard Done action both pass
 * phoneDigits to requestLoginCode. The presenter answers through LoginView callbacks, which switch
 * between the progress, content and placeholder views, show dialogs, or ask the HomeNavigator host
 * to open another screen. Views exist only after onViewCreated binds them, so every view access
 * goes through the nullable binding. While started, the fragment is the host's back handler.
 */
package gb.cydatra.ui.feature.auth.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.bottomsheet.BaseMvpFragment
import app.extensions.setGone
import app.extensions.setVisible
import app.util.showKeyboard
import gb.cydatra.R
import gb.cydatra.databinding.FragmentLoginBinding
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.pojo.ShopRegistrationData
import gb.cydatra.ui.activity.home.HomeActivity
import navigation.HomeNavigator
import java.io.IOException
import moxy.presenter.InjectPresenter
import com.redmadrobot.inputmask.MaskedTextChangedListener
import views.LoginView
import app.component.PresenterComponent

class LoginFragment : BaseMvpFragment(), LoginView, HomeActivity.BackHandler {

    private var binding: FragmentLoginBinding? = null
    private lateinit var clientComponent: PresenterComponent
    /**
     * Read from host on every access; while it is null, the navigation calls below do nothing.
     */
    private val activityActivity: HomeNavigator? get() = host

    /**
     * Filled by Moxy through LoginFragment$$PresentersBinder.
     */
    @InjectPresenter
    lateinit var presenter: LoginPresenter

    companion object {
        @JvmStatic
        fun newInstance(): LoginFragment = LoginFragment()
    }

    /**
     * setupComponent must run before createPresenter, because it sets the lateinit
     * clientComponent that the presenter comes from.
     */
    override fun getBaseUrlOrEmpty() = getString(R.string.login)
    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    /**
     * Called from the presenters binder's providePresenter.
     */
    fun createPresenter() = clientComponent.getLoginPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onStart() {
        super.onStart()
        // Set here and cleared in onStop, so onBackPressHandled receives back presses only between
        // these two callbacks.
        activityActivity?.setBackHandler(this)
    }

    override fun onStop() {
        super.onStop()
        activityActivity?.setBackHandler(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoginBinding.bind(view)
        // Both setup steps reach views through binding, so they must follow the bind call.
        setupEulaText()
        setupPhoneMask()
    }

    private fun setupEulaText() {
        val text = getString(R.string.eula_and_personal_data_confirmation)
        val str = SpannableString(text)
        // The span starts at the first phrase and ends one character past the start of the second,
        // so the space before it is included; both phrases must occur in the string resource for
        // the indices to be valid.
        str.setSpan(
            TermsClickableSpan(ContextCompat.getColor(requireContext(), R.color.razzmatazz), this),
            text.indexOf("пользовательского соглашения"), text.indexOf(" и даю согласие") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding?.run {
            // LinkMovementMethod makes the span receive taps, and the transparent highlight hides
            // the pressed-state color.
            tvEula.movementMethod = LinkMovementMethod.getInstance()
            tvEula.text = str
            tvEula.highlightColor = Color.TRANSPARENT
        }
    }

    // Digits of the entered phone without the first one
    private val phoneDigits: String
        get() = (binding?.phoneEdit?.text?.toString() ?: "").replace("\\D".toRegex(), "").trim().run {
            // For example, "+7 (912) 345-67-89" strips to "79123456789" and yields "9123456789";
            // input without digits yields an empty string, which blocks the Done action.
            if (isEmpty()) "" else substring(1)
        }

    private fun setupPhoneMask() {
        binding?.phoneEdit?.let { edit ->
            MaskedTextChangedListener.installOn(edit, getString(R.string.phone_mask), object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(hasFocus: Boolean, extractedValue: String, formattedValue: String) {
                    // Any edit clears a phone error that is currently shown.
                    binding?.tiPhone?.isErrorEnabled = false
                    // Sending is allowed only for a fully entered number
                    binding?.sendButton?.isEnabled = formattedValue.length > 17
                }
            })
            // Done sends only when some digits were entered; returning false for other actions
            // leaves them to the default editor handling.
            edit.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE && phoneDigits.isNotEmpty()) {
                    presenter.requestLoginCode(phoneDigits)
                    return@setOnEditorActionListener true
                }
                false
            }
            // A tap on the field's drawable opens the phone info popup.
            edit.setOnTouchListener(PhoneInfoTouchListener(edit, this))
        }
        binding?.run {
            // Unlike Done, the button path skips the empty check and leaves rejection of short
            // input to the presenter's length check.
            sendButton.setOnClickListener { presenter.requestLoginCode(phoneDigits) }
        }
    }

    override fun showContent() {
        // Shows the progress and hides the form; the presenter calls this on a successful login
        // response, before it handles that response.
        makeNotCancelable()
        binding?.run {
            placeHolder.hide()
            progress.setVisible()
            content.setGone()
        }
    }

    override fun showPhoneError() {
        binding?.tiPhone?.run {
            isErrorEnabled = true
            error = getString(R.string.check_phone_number)
        }
    }

    override fun showPhone(phone: String) {
        binding?.phoneEdit?.setText(phone)
        // For values under five characters the field takes focus and the keyboard opens.
        if (phone.length < 5) binding?.phoneEdit?.run {
            requestFocus()
            showKeyboard()
        }
    }

    override fun showShopRegistration(data: ShopRegistrationData) {
        activityActivity?.openShopRegistration(data, false)
    }

    override fun showServerMessage(serverMessage: String) = showSystemToast(serverMessage)

    override fun showRegistrationDialog(message: String) {
        // Reverses showContent so the form is visible again behind the dialog.
        binding?.run {
            placeHolder.hide()
            progress.setGone()
            content.setVisible()
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(R.string.registration) { dialog, _ ->
                dialog.dismiss()
                // Sends the digits that are currently in the field, which are those of the failed
                // request unless the field was edited since.
                presenter.saveRegistrationPhone(phoneDigits)
            }
            .setNegativeButton(R.string.close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * API errors get a dialog; any other error goes to processError.
     */
    override fun showError(e: Throwable) = if (e is SwnnApiException) showErrorDialog(e) else processError(e)

    /**
     * The presenter calls this together with showError for every failed request. Network failures
     * (IOException) replace the form with a no-internet placeholder whose retry resends
     * phoneDigits; other errors bring the form back.
     */
    override fun showErrorWithRetry(e: Throwable) {
        binding?.run {
            progress.setGone()
            if (e is IOException) {
                placeHolder.showNoInternet({ presenter.requestLoginCode(phoneDigits) }, { activityActivity?.onPlaceholderSecondaryClick() })
                content.setGone()
            } else {
                placeHolder.hide()
                content.setVisible()
            }
        }
    }

    override fun showRegistrationForm() {
        activityActivity?.openRegistration(false)
    }

    override fun showEula() {
        activityActivity?.openPage(5)
    }

    override fun onBackPressHandled(): Boolean {
        // Consumes the back press by finishing the whole activity.
        activity?.finish()
        return true
    }
}
