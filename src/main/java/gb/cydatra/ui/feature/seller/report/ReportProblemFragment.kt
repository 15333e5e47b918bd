/*
 * Shows a problem-report form with a comment, phone, e-mail and up to five attached photos, and
 * hands the filled form to ReportProblemPresenter. The presenter pre-fills phone and e-mail
 * through setUserData and validates them when the send button is pressed. It then answers through
 * the ReportView callbacks, which switch between the form, a progress indicator, a placeholder and
 * a result dialog. photoUrls and the photoContainer children are kept in step: each added photo
 * appends one path and one view, and removal deletes both at the same index. The photo list
 * survives recreation through the saved-state bundle, and new photos come from MediaContentLoader,
 * which is created in onCreate before any chooser button can be used.
 */
package gb.cydatra.ui.feature.seller.report

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.dialog.ReportProblemDialog
import app.extensions.dpToPxWithResources
import app.extensions.orZero
import app.extensions.setGone
import app.extensions.setVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.redmadrobot.inputmask.MaskedTextChangedListener
import gb.cydatra.R
import gb.cydatra.databinding.DialogPhotoChooserBinding
import gb.cydatra.databinding.FragmentReportProblemBinding
import gb.cydatra.databinding.ItemProblemPhotoBinding
import gb.cydatra.model.dto.BaseDTO
import app.cydatra.utils.MediaContentLoader
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import report.view.ReportView
import app.text.SimpleTextWatcher
import app.ui.util.hideKeyboard

class ReportProblemFragment : BaseMvpFragment(), ReportView {

    private val binding: FragmentReportProblemBinding by viewBinding(CreateMethod.BIND)

    /**
     * Assigned in setupComponent; being lateinit, it must be set before createPresenter reads it,
     * or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var clientComponent: PresenterComponent

    companion object {

        @JvmStatic
        fun newInstance() = ReportProblemFragment()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader is tied to the activity and registered as a lifecycle observer here, before
        // any view exists, so the chooser's takePhoto and pickImage calls can rely on it.
        mediaContentLoader = MediaContentLoader(requireActivity())
        lifecycle.addObserver(mediaContentLoader)
    }

    override fun onDetach() {
        hideKeyboard()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_report_problem, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        // Saved photos are replayed only after initViews, because addPhoto needs
        // binding.photoContainer and refreshes the layout after each one.
        savedInstanceState?.let(this@ReportProblemFragment::restoreState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The cast holds because photoUrls is created as an ArrayList; the key must match the one
        // read in restoreState.
        outState.putStringArrayList("image_url_list", photoUrls as ArrayList<String>)
    }

    @InjectPresenter
    lateinit var presenter: ReportProblemPresenter

    @ProvidePresenter
    @Suppress("unused")
    fun createPresenter(): ReportProblemPresenter = clientComponent.reportProblemPresenter

    private lateinit var mediaContentLoader: MediaContentLoader

    private val photoUrls: MutableList<String> = ArrayList()

    private fun initViews() {
        // Adjust-pan shifts the window instead of resizing it when the keyboard opens, keeping the
        // focused field in view.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupCommentWatcher()
        setupEmailFocus()
        setupSendButton()
        setupAddPhotoButton()
    }

    private fun setupAddPhotoButton() {
        refreshPhotoLayout()
        binding.addPhotoButton.setOnClickListener { showPhotoChooser() }
    }

    private fun setupCommentWatcher() {
        // The hint acts as a label while the field is focused or holds text, and as a prompt only
        // when it is empty and unfocused; the e-mail field follows the same rule.
        binding.comment.setOnFocusChangeListener { _, isFocus ->
            val commentLength = binding.comment.text?.length ?: 0
            if (isFocus || commentLength > 0) {
                binding.commentInput.hint = getString(R.string.comment)
            } else {
                binding.commentInput.hint = getString(R.string.input_comment)
            }
        }

        binding.comment.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Leading whitespace is stripped as soon as it appears. With a leading space,
                // every char up to ' ' is trimmed from both ends, so "  hi " becomes "hi". A
                // leading newline is cut by one char. setText re-enters this watcher, which stops
                // once the first char is neither a space nor a newline.
                if (s.isNotEmpty() && s[0] == ' ') {
                    binding.comment.setText(s.toString().trim { it <= ' ' })
                }
                if (s.isNotEmpty() && s[0] == '\n') {
                    binding.comment.setText(s.replace(0, 1, ""))
                }
                // Sending is allowed only with a non-empty comment; orZero turns a null text
                // length into 0, which keeps the button disabled.
                binding.reportProblemButton.isEnabled = binding.comment.text?.length.orZero() >= 1
            }
        })
    }

    private fun restoreState(state: Bundle) {
        val photos = state.getStringArrayList("image_url_list") ?: arrayListOf()
        photos.forEach(this::addPhoto)
    }

    private fun addPhoto(photoPath: String?) {
        // The path is stored both in photoUrls and on the item binding; the remove button looks it
        // up again later by that stored value.
        photoPath?.let(photoUrls::add)
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val photoBinding = ItemProblemPhotoBinding.inflate(inflater, binding.photoContainer, false)
        photoBinding.photoPath = photoPath
        binding.photoContainer.addView(photoBinding.root)
        photoBinding.removeView.setOnClickListener {
            // With duplicate paths, indexOf picks the first match and removes the earliest of
            // them; list and container grew together, so that index still points at the matching
            // view.
            removePhoto(photoBinding.photoPath)
        }
        refreshPhotoLayout()
    }

    private fun removePhoto(path: String?) {
        val index = photoUrls.indexOf(path)
        if (index != -1) {
            // the container's first child is not a photo, so photo views are shifted by one
            binding.photoContainer.removeViewAt(index + 1)
            photoUrls.removeAt(index)
            refreshPhotoLayout()
        }
    }

    private fun refreshPhotoLayout() {
        // Example: with no photos the container centres horizontally. After the fifth photo the
        // add button is hidden, and removing one shows it again.
        binding.photoContainer.gravity = if (photoUrls.isEmpty()) Gravity.CENTER_HORIZONTAL else Gravity.CENTER_VERTICAL
        binding.addPhotoButton.visibility = if (photoUrls.size >= 5) View.GONE else View.VISIBLE
    }

    private fun setupEmailFocus() {
        binding.email.setOnFocusChangeListener { _, isFocus ->
            val emailTextLength = binding.email.text?.length ?: 0
            if (isFocus || emailTextLength > 0) {
                binding.emailInput.hint = getString(R.string.e_mail)
            } else {
                binding.emailInput.hint = getString(R.string.enter_e_mail)
            }
        }
    }

    private fun showPhotoChooser() {
        val dialogBinding = DataBindingUtil.inflate<DialogPhotoChooserBinding>(
            requireActivity().layoutInflater,
            R.layout.dialog_photo_chooser,
            null,
            false
        )
        val dialog = BottomSheetDialog(requireActivity())
        // Once shown, the sheet is forced to the expanded state. The change is posted to the sheet
        // view's queue, so it runs after the show callback has returned.
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog
            val bottomSheet = bottomSheetDialog
                .findViewById<View>(gb.cydatra.R.id.design_bottom_sheet)
            bottomSheet?.post {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        dialog.setContentView(dialogBinding.root)
        dialogBinding.makePhotoButton.setOnClickListener {
            // The chooser closes right away. The photo is added later, when the loader invokes the
            // callback with the taken or picked file, and that file's path is stored.
            mediaContentLoader.takePhoto {
                addPhoto(it.path)
            }
            dialog.dismiss()
        }
        dialogBinding.loadPhotoButton.setOnClickListener {
            mediaContentLoader.pickImage {
                addPhoto(it.path)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun setupSendButton() {
        // Sets the initial enabled state from the current comment, since the text watcher updates
        // it only on edits.
        binding.reportProblemButton.isEnabled = binding.comment.text?.length.orZero() >= 1
        binding.reportProblemButton.setOnClickListener {
            // validateInput runs both checks and shows their errors; the report is sent only when
            // both pass.
            if (presenter.validateInput(getPhoneDigits(), getEmail())) {
                submitReport()
            }
        }
    }

    override fun setUserData(phone: String, email: String) {
        // Any edit in the masked phone field clears its error, so a phone error disappears once
        // the user starts correcting the number.
        val listener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String
            ) {
                binding.phoneInput.isErrorEnabled = false
            }
        }
        MaskedTextChangedListener.installOn(binding.phoneNumber, getString(R.string.phone_mask), listener)
        // The stored phone is set in a posted runnable after the mask is installed, and the cursor
        // is then placed at the end of the resulting text.
        binding.phoneNumber.post {
            binding.phoneNumber.setText(phone)
            binding.phoneNumber.text?.length?.let {
                binding.phoneNumber.setSelection(it)
            }
        }
        binding.email.setText(email)
        // The e-mail hint follows the same label-or-prompt rule as the focus listener.
        if (email.isEmpty()) {
            binding.emailInput.hint = getString(R.string.enter_e_mail)
        } else {
            binding.emailInput.hint = getString(R.string.e_mail)
        }
    }

    /**
     * Keeps digits only, e.g. "+1 (234) 567-89-01" gives "12345678901"; this digit string is both
     * validated and sent.
     */
    private fun getPhoneDigits(): String = binding.phoneNumber
        .text
        .toString()
        .replace("\\D".toRegex(), "")
        .trim { it <= ' ' }

    private fun getMessage() = binding
        .comment
        .text
        .toString()

    private fun getEmail() = binding
        .email
        .text
        .toString()

    private fun submitReport() {
        hideKeyboard()
        // Sends the current comment, the digit-only phone, the e-mail and the attached photo
        // paths.
        presenter.sendReport(getMessage(), getPhoneDigits(), getEmail(), photoUrls)
    }

    override fun onStart() {
        super.onStart()
        if (hideToolbar()) {
            // When hideToolbar() is true, the fragment's dialog window gets a fixed width of 540
            // dp converted to pixels and a wrap-content height; if there is no dialog, nothing
            // changes.
            val width = 540.dpToPxWithResources(resources)
            val dialog = dialog
            dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onEmailInputError() {
        binding.emailInput.isErrorEnabled = true
        binding.emailInput.error = getString(R.string.check_email_error)
    }

    override fun onPhoneInputError() {
        binding.phoneInput.isErrorEnabled = true
        binding.phoneInput.error = getString(R.string.check_phone_number)
    }

    override fun onReportSuccess(baseDTO: BaseDTO) {
        binding.content.setVisible()
        binding.progress.setGone()
        val dialog: ReportProblemDialog = ReportProblemDialog.newInstance(baseDTO.serverMessage)
        // Closing the result dialog also closes this screen: in dialog mode the fragment dismisses
        // itself, otherwise the activity navigates back.
        dialog.setCallback { d ->
            d.dismiss()
            if (hideToolbar()) {
                dismiss()
            } else {
                requireActivity().onBackPressed()
            }
        }
        dialog.show(parentFragmentManager, null)
    }

    override fun onReportError(throwable: Throwable) {
    }

    override fun onReportProgress() {
        binding.content.setGone()
        binding.progress.setVisible()
        // Progress replaces both the form and any earlier error placeholder.
        binding.placeHolder.hide()
    }

    override fun onValidateInputForm() {
        // Clears both errors before validation, so only the errors found in this pass stay
        // visible.
        binding.phoneInput.isErrorEnabled = false
        binding.emailInput.isErrorEnabled = false
    }

    override fun onReportFailed(throwable: Throwable) {
        binding.content.setGone()
        binding.progress.setGone()
        // The retry action resends the current field values without validating them again; the
        // second action navigates back through the host, if there is one.
        binding.placeHolder.showUnknownError({ submitReport() }) {
            host?.navigateBack()
        }
    }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun getBaseUrlOrEmpty(): String {
        return getString(R.string.report_problem)
    }
}
