/*
 * Base screen fragment that wires a view binding and a view model to the host activity and drives
 * shared UI chores. The binding is created in onCreateView and cleared in onDestroyView. In
 * onViewCreated, two coroutines tied to the view lifecycle collect the view model's state flow
 * into renderState and its event lists into renderEntity, and each rendered event is reported back
 * as consumed. When the activity implements HomeNavigator, the fragment pushes title, pager mode,
 * base URL and an extra value to it on start, and adjusts tablet guidelines on attach and resume.
 * It also provides error dialogs, voice input, keyboard hiding and host-container checks.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.bottomsheet.ContainerBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import di.AppComponent
import gb.cydatra.App
import gb.cydatra.R
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.repository.ConfigRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import navigation.CartLoadingHost
import navigation.HomeNavigator

/**
 * The five type parameters tie together the binding, state, event and action types, and a view
 * model that emits and accepts exactly those types.
 */
abstract class BaseFragment<VB : ViewBinding, UIS : UiState, UIE : IdentifiedObject, UIA : UiAction, VM : BaseViewModel<UIS, UIE, UIA>> : DialogFragment() {
    private var host: HomeNavigator? = null
    private var _binding: VB? = null
    /**
     * This is assigned in onCreate, so calling processError with silent false before onCreate hits
     * an uninitialized lateinit.
     */
    protected lateinit var errorHandler: ErrorHandler
    private var uiCallback: CartLoadingHost? = null
    private var pagerMode: Boolean = false

    protected abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB
    protected abstract fun getViewModel(): VM
    protected abstract fun injectDependencies()
    protected abstract fun setupViews(savedInstanceState: Bundle?)
    protected abstract fun renderState(state: UIS)
    protected abstract fun renderEntity(entity: UIE)

    /** Returns the title provided by the host, or an empty string. */
    protected fun getHostTitle(): String = host?.getToolbarTitle() ?: ""

    /** Override to provide a custom host extra value. */
    protected open fun getHostExtra(): String? = null

    /** Returns the configured base URL, or an empty string when it is the default one. */
    protected open fun getCustomBaseUrl(): String {
        val url = getBaseUrl()
        // When the stored URL equals the built-in default address, the host receives an empty
        // string instead.
        return if ("https://shop.example/WS/hs/" == url) "" else url
    }

    /**
     * This is valid only between onCreateView and onDestroyView; outside that window the !!
     * throws.
     */
    protected val binding: VB get() = _binding!!

    protected fun getComponentManager2(): AppComponent {
        return App.getInstance().getAppComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are injected on every attach, before the host reference is set.
        injectDependencies()
        if (context is HomeNavigator) {
            host = context
            // The host stays null when the activity is not a HomeNavigator, and then every host
            // call in this class becomes a no-op.
            updateLayoutForTablet()
        }
    }

    override fun onResume() {
        super.onResume()
        host?.let {
            updateLayoutForTablet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The handler is built before super.onCreate so it already exists for any work started
        // during restoration; the activity is available here because the fragment is already
        // attached.
        errorHandler = ErrorHandler(activity)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews(savedInstanceState)

        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // renderState never runs on a stopped view.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().uiStateFlow.collect { state ->
                    renderState(state)
                }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().uiEvents.collect { events ->
                    // Handle one event, then report it to the view model as consumed
                    events.lastOrNull()?.let { event ->
                        renderEntity(event)
                        getViewModel().consumeEvent(event)
                    }
                }
            }
        }
    }

    protected open fun applyLayoutMode() {
        // Dialog-shown fragments keep their own window, so only embedded fragments take over the
        // host layout.
        if (!showsDialog) {
            showFullLayout()
        }
    }

    private fun updateLayoutForTablet() {
        if (isTablet()) {
            applyLayoutMode()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBindingInflater().invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Pager-hosted fragments are skipped on start; they reach the host only when
        // syncHostConfig is called directly.
        if (!showsDialog && !isFromViewPager() && !isInBottomSheet())
            syncHostConfig()
    }

    open fun syncHostConfig() {
        // This repeats the dialog and bottom-sheet checks so that direct calls from subclasses
        // also never overwrite the host from those contexts.
        if (showsDialog || isInBottomSheet()) return
        val h = host ?: return
        h.setToolbarTitle(getHostTitle())
        h.setPagerMode(pagerMode)
        h.setBaseUrl(getCustomBaseUrl())
        h.setHostExtra(getHostExtra())
    }

    open fun onSpeechResult(text: String?) {}

    protected fun startVoiceRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // The result comes back to onActivityResult under REQUEST_SPEECH_RECOGNITION.
        startActivityForResult(intent, REQUEST_SPEECH_RECOGNITION)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled recognition or an empty result list calls nothing; otherwise only the first
        // (top) candidate is passed on.
        if (requestCode == REQUEST_SPEECH_RECOGNITION && resultCode == Activity.RESULT_OK) {
            val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!results.isNullOrEmpty()) {
                onSpeechResult(results[0])
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    protected fun setUiCallback(callback: CartLoadingHost?) {
        this.uiCallback = callback
    }

    protected fun getUiCallback(): CartLoadingHost? {
        return uiCallback
    }

    protected fun setPagerModeValue(enabled: Boolean) {
        pagerMode = enabled
    }

    /**
     * Permission results reaching this fragment are ignored unless a subclass overrides this.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Default empty implementation - subclasses override if needed
    }

    fun showFullLayout() {
        // Left 0, right 1 and top 0 stretch the host guidelines over the whole container; the
        // content container is then hidden.
        setGuidelines(0.0f, 1.0f, 0.0f)
        setContentVisible(false)
    }

    protected fun showErrorDialog(e: Throwable?, retryAction: (() -> Unit)?, finishOnNegativeButton: Boolean) {
        val color = ContextCompat.getColor(requireContext(), R.color.razzmatazz)

        // IOException gives the no-internet title with an empty message; SwnnApiException with a
        // null caption gives the unknown-server-error title and its message or "";
        // CancellationException gives empty title and message; anything else, including null,
        // gives the generic error title.
        val (title, message) = when (e) {
            is IOException -> getString(R.string.error_no_internet_try_later) to ""
            is SwnnApiException -> (e.caption ?: getString(R.string.unknown_server_error)) to (e.message ?: "")
            is CancellationException -> "" to ""
            else -> getString(R.string.error) to ""
        }

        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)

        // With a retry action, the positive button runs it first and then dismisses the dialog.
        if (retryAction != null) {
            builder.setPositiveButton(R.string.retry) { dialog, which ->
                invokeAndDismiss(retryAction, dialog, which)
            }
        }

        // The close button always dismisses; when finishOnNegativeButton is true it also closes
        // the parent bottom-sheet container or triggers back navigation.
        builder.setNegativeButton(gb.smartchat.R.string.close) { dialog, which ->
            dismissAndGoBack(finishOnNegativeButton, this, dialog, which)
        }

        val dialog = builder.create()

        // AlertDialog buttons exist only once the dialog is shown, so tinting waits for the show
        // listener; it is applied only when there is no retry button.
        if (retryAction == null) {
            dialog.setOnShowListener { d ->
                tintNegativeButton(dialog, color, d)
            }
        }

        dialog.show()
    }

    internal fun getParentContainer(): ContainerBottomSheetFragment? {
        return parentFragment as? ContainerBottomSheetFragment
    }

    private fun isFromViewPager(): Boolean {
        // Missing arguments or a missing key both count as not coming from a view pager.
        return arguments?.getBoolean(fromViewPagerArg, false) ?: false
    }

    private fun setGuidelines(left: Float, right: Float, top: Float) {
        host?.let { activity ->
            activity.getContentView()?.let { container ->
                val guidelineLeft = container.findViewById<Guideline>(R.id.left_guideline)
                val guidelineRight = container.findViewById<Guideline>(R.id.right_guideline)
                val guidelineTop = container.findViewById<Guideline>(R.id.top_guideline)

                guidelineLeft.setGuidelinePercent(left)
                guidelineRight.setGuidelinePercent(right)
                guidelineTop.setGuidelinePercent(top)

                container.invalidate()
            }
        }
    }

    private fun setContentVisible(visible: Boolean) {
        host?.let { activity ->
            activity.getContentView()?.let { container ->
                val contentContainer = container.findViewById<View>(R.id.content_container)
                contentContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    protected fun getBaseUrl(): String {
        // A repository is built on each call, so every call reads the value currently stored in
        // these preferences.
        val sharedPreferences = requireContext().getSharedPreferences("system_table_name", Context.MODE_PRIVATE)

        val repository = ConfigRepository(sharedPreferences)

        return repository.getSwnnBaseUrl()
    }

    protected fun processError(throwable: Throwable, silent: Boolean = false) {
        // Silent mode goes through the static handler, which does not use the activity-bound
        // instance.
        if (silent) ErrorHandler.processErrorSilent(throwable) else errorHandler.processError(throwable)
    }

    protected fun hideKeyboardFromView(view: View?) {
        val activity = activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view leaves the keyboard open.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    protected fun hideKeyboard() {
        val activity = activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view in the activity, nothing is hidden.
        var view = activity.currentFocus
        if (view != null)
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun invokeAndDismiss(action: () -> Unit, dialog: DialogInterface, which: Int) {
        action.invoke()
        dialog.dismiss()
    }

    private fun dismissAndGoBack(shouldGoBack: Boolean, fragment: BaseFragment<*, *, *, *, *>, dialog: DialogInterface, which: Int) {
        if (shouldGoBack) {
            // Fragments inside a bottom sheet close their container rather than popping the
            // activity back stack.
            if (fragment.isInBottomSheet())
                fragment.getParentContainer()?.dismissDialog()
            else
                fragment.activity?.onBackPressed()
        }
        dialog.dismiss()
    }

    private fun tintNegativeButton(dialog: AlertDialog, color: Int, d: DialogInterface)
    {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color)
    }

    /**
     * Check if the current device is a tablet based on resource configuration
     */
    protected fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.tablet)
    }

    /**
     * Check if this fragment is currently displayed within a BottomSheetDialogFragment
     */
    protected fun isInBottomSheet(): Boolean {
        return parentFragment is BottomSheetDialogFragment
    }

    protected fun getHomeNavigator(): HomeNavigator? {
        return host
    }
    companion object {
        /**
         * Argument key read by isFromViewPager; callers set it to true to skip host syncing on
         * start.
         */
        private var fromViewPagerArg: String = "fromViewpager"
        /**
         * Request code that links startVoiceRecognition to the check in onActivityResult.
         */
        private const val REQUEST_SPEECH_RECOGNITION = 1012
    }

    /**
     * UI actions flow one way, from the view to the view model, while state and events come back
     * through the collectors in onViewCreated.
     */
    protected fun dispatchUiAction(uiAction: UIA) {
        getViewModel().onUiAction(uiAction)
    }
}
