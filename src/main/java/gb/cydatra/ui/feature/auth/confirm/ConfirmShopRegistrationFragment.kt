/*
 * Runs the SMS code step of shop registration and mirrors ConfirmShopRegistrationPresenter's state
 * on screen. The instance factory packs the registration data and two flags into arguments.
 * onCreate copies the data and the register flag into the presenter, onViewCreated wires the code
 * field and the resend label, and the presenter answers through the ShopRegistrationView
 * callbacks. Those callbacks switch among content, progress and a placeholder, and the timer
 * callbacks keep timerFinished in step with the resend label. providePresenter reads
 * clientComponent, so it only works after setupComponent has set it.
 */
package gb.cydatra.ui.feature.auth.confirm

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import gb.cydatra.R
import gb.cydatra.databinding.FragmentConfirmShopRegistrationBinding
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.database.dbo.Shop
import gb.cydatra.model.pojo.ShopRegistrationData
import gb.cydatra.ui.activity.home.HomeActivity
import moxy.presenter.InjectPresenter
import shop.registration.ShopRegistrationView
import java.io.IOException

/**
 * Confirmation code screen: the code from the SMS sent to the phone of [ShopRegistrationData] is
 * checked as soon as all its digits are typed; a new SMS can be asked for once the timer ran out.
 */
class ConfirmShopRegistrationFragment : BaseMvpFragment(), ShopRegistrationView,
        HomeActivity.BackHandler {

    /**
     * Set to null in onDestroyView; every callback reaches views through binding?., so a callback
     * that lands after the view is gone does nothing.
     */
    private var binding: FragmentConfirmShopRegistrationBinding? = null
    private lateinit var clientComponent: PresenterComponent

    @InjectPresenter
    lateinit var presenter: ConfirmShopRegistrationPresenter

    /**
     * Changed only by the timer callbacks and passed as is to presenter.onTimerFinished on each
     * tap of the resend label.
     */
    private var timerFinished = false

    /**
     * Called by the Moxy binder; it throws if setupComponent has not yet assigned the lateinit
     * clientComponent.
     */
    fun providePresenter(): ConfirmShopRegistrationPresenter =
            clientComponent.getConfirmShopRegistrationPresenter()

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun getBaseUrlOrEmpty(): String = getString(R.string.confirm_code_title)

    /**
     * Read anew from the arguments on each access; it throws if there are no arguments or no
     * parcelable under ARG_DATA, so the fragment must be built through instance.
     */
    private val data: ShopRegistrationData
        get() = requireArguments().getParcelable<ShopRegistrationData>(ARG_DATA)!!

    /**
     * False both when there are no arguments and when the flag is absent.
     */
    private val onboarding: Boolean
        get() = arguments?.getBoolean(ARG_ONBOARDING, false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is injected by super.onCreate; it needs the data before the first request.
        presenter.data = data
        presenter.isRegister = arguments?.getBoolean(ARG_IS_REGISTER, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_confirm_shop_registration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentConfirmShopRegistrationBinding.bind(view).apply {
            // Puts the phone number of the registration data into the message template.
            inputCodeMessage.text = getString(R.string.confirm_code_message, data.phoneNumber)
            code.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Any edit clears a wrong-code error left by showSmsCodeFailed.
                    codeLayout.isErrorEnabled = false
                    val smsCode = s?.toString().orEmpty()
                    // With CODE_LENGTH 4, typing the fourth digit sends the code at once, while 3
                    // or 5 characters send nothing; deleting a digit and typing it again sends the
                    // code again.
                    if (smsCode.length == CODE_LENGTH) {
                        makeNotCancelable()
                        presenter.verifySmsCode(smsCode)
                    }
                }
            })
            // The label is enabled only after showTimerStep reaches zero or showTimerError runs.
            timerText.setOnClickListener { presenter.onTimerFinished(timerFinished) }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Inside the registration container the container handles back; shown on its own, this
        // screen does.
        if (parentFragment == null) host?.setBackHandler(this)
    }

    override fun onStop() {
        // Clears the handler under the same parentFragment check that onStart used to set it.
        if (parentFragment == null) host?.setBackHandler(null)
        super.onStop()
    }

    private fun showContentState() {
        binding?.run {
            placeHolder.hide()
            progress.visibility = View.GONE
            content.visibility = View.VISIBLE
        }
    }

    private fun showProgressState() {
        binding?.run {
            placeHolder.hide()
            content.visibility = View.GONE
            progress.visibility = View.VISIBLE
        }
    }

    override fun showSmsCodeProgress() = showProgressState()

    /**
     * Returns to the form and marks the code field; the cause held in error is not shown.
     */
    override fun showSmsCodeFailed(error: Throwable) {
        showContentState()
        binding?.codeLayout?.run {
            isErrorEnabled = true
            this.error = getString(R.string.wrong_confirm_code)
        }
    }

    override fun showSmsCodeSuccess(shop: Shop, smsCode: String?) {
        showContentState()
        // Carries the server's message when the presenter was told it is a registration.
        if (!smsCode.isNullOrEmpty()) showSystemToast(smsCode)
        // With a null host nothing happens, and the screen stays in place after a success.
        host?.openMainScreen()
    }

    override fun showSmsCodeError(error: Throwable) = showError(error)

    override fun showRegistrationProgress() = showProgressState()

    override fun showRegistrationSuccess(uuid: String?) {
        showContentState()
        // Clearing the field lets the next four typed digits trigger a fresh check; the watcher
        // also runs on this change and clears the error, but sends nothing because the length is
        // 0.
        binding?.code?.setText("")
        if (!uuid.isNullOrEmpty()) showSystemToast(uuid)
    }

    /**
     * Only brings the form back, with no message.
     */
    override fun showRegistrationFailed(error: Throwable) = showContentState()

    override fun showRegistrationError(error: Throwable) = showError(error)

    override fun startTimer() {
        // The label stays disabled until showTimerStep reports zero or less, or until
        // showTimerError runs.
        timerFinished = false
        binding?.timerText?.isEnabled = false
    }

    override fun showTimerStep(sec: Int) {
        // Example: sec 30 keeps the label disabled and shows the countdown text; sec 0 or below
        // enables it and shows the resend text.
        timerFinished = sec <= 0
        binding?.timerText?.run {
            isEnabled = timerFinished
            text = if (timerFinished) getString(R.string.confirm_code_resend)
            else getString(R.string.confirm_code_resend_timer, sec)
        }
    }

    override fun showTimerError(error: Throwable) {
        // A failed timer does not block resending: the label is unlocked as if time had run out.
        timerFinished = true
        binding?.timerText?.run {
            isEnabled = true
            text = getString(R.string.confirm_code_resend)
        }
    }

    private fun showError(error: Throwable) {
        when (error) {
            is SwnnApiException -> showErrorDialog(error)
            is IOException -> binding?.run {
                // Content and progress are both hidden, so only the no-internet placeholder is
                // visible.
                progress.visibility = View.GONE
                content.visibility = View.GONE
                // The retry action only shows the form again; it does not repeat the request.
                placeHolder.showNoInternet({ showContentState() }, null)
            }
            else -> processError(error)
        }
    }

    override fun onBackPressHandled(): Boolean {
        // Opened on its own from onboarding, back closes the app like the registration container.
        if (onboarding) {
            requireActivity().finish()
            return true
        }
        // Returning false reports the back press as not handled.
        return false
    }

    companion object {
        private const val ARG_DATA = "shop_registration_data"
        private const val ARG_IS_REGISTER = "is_register"
        private const val ARG_ONBOARDING = "onboarding"
        /**
         * Length at which afterTextChanged submits the code.
         */
        private const val CODE_LENGTH = 4

        /**
         * The getters read data and onboarding from the arguments, and data is required, so this
         * factory is the way to create the fragment.
         */
        @JvmStatic
        fun instance(data: ShopRegistrationData, isRegister: Boolean, onboarding: Boolean): ConfirmShopRegistrationFragment {
            val fragment = ConfirmShopRegistrationFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_DATA, data)
                putBoolean(ARG_IS_REGISTER, isRegister)
                putBoolean(ARG_ONBOARDING, onboarding)
            }
            return fragment
        }
    }
}
