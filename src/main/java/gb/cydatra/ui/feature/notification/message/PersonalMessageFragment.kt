/*
 * Shows one personal message as a web page, with a toolbar title and placeholders for loading and
 * errors. The presenter gets its message from the fragment arguments, and loads a URL list on
 * first attach. When that list arrives in showUrls, the web view is set up and the message's
 * content URL is loaded. Each finished page calls markAsRead, which reports back through
 * showContent or showError. While started, the fragment is the host's back handler, so back
 * presses can step through a restored queue of pending messages before leaving.
 */
package gb.cydatra.ui.feature.notification.message

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.antifraud.FraudSdkManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.component.PresenterComponent
import app.extensions.setGone
import app.extensions.setVisible
import gb.cydatra.R
import gb.cydatra.databinding.FragmentPersonalMessageBinding
import gb.cydatra.model.database.dbo.PersonalMessage
import gb.cydatra.model.dto.PersonalMessageParcelable
import gb.cydatra.model.repository.ConfigRepository
import gb.cydatra.ui.activity.home.HomeActivity
import logging.Logger
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.bottomsheet.BaseMvpFragment
import app.intents.IntentNavigator
import personalmessage.PersonalMessageView
import webclient.WebViewClientAdapter
import java.io.IOException

class PersonalMessageFragment : BaseMvpFragment(), PersonalMessageView, HomeActivity.BackHandler {
    /**
     * Binds to the view inflated in onCreateView rather than inflating its own.
     */
    private val binding: FragmentPersonalMessageBinding by viewBinding(CreateMethod.BIND)
    @InjectPresenter
    lateinit var presenter: PersonalMessagePresenter

    private lateinit var clientComponent: PresenterComponent
    /**
     * Lazy because clientComponent is only assigned in setupComponent, so reading this earlier
     * fails.
     */
    private val configRepository: ConfigRepository by lazy { clientComponent.configRepository }
    /**
     * Filled by showUrls just before setupWebView and handed to the web view client adapter.
     */
    private val urls = mutableListOf<String>()

    private var intentNavigator: IntentNavigator? = null

    /**
     * Only restored from saved state in onCreate. While null, back handling and state saving both
     * do nothing with it.
     */
    private var pendingMessages: ArrayList<PersonalMessageParcelable>? = null

    /**
     * Set by showContent, so back presses only advance the queue after a page has been shown.
     */
    private var pageLoaded = false
    /**
     * Set when the no-internet placeholder replaces the page and cleared at the next page start.
     */
    private var errorShown = false


    /**
     * Reads the same argument keys that newInstance writes. A missing or wrongly typed message
     * leaves message null.
     */
    @ProvidePresenter
    fun createPresenter(): PersonalMessagePresenter =
            clientComponent.personalMessagePresenter.apply {
                message = (arguments?.getParcelable<Parcelable>("bundle_message") as? PersonalMessageParcelable)?.toPersonalMessage()
                useBackStack = arguments?.getBoolean("bundle_use_back_stack", false) ?: false
            }


    /**
     * Must run before createPresenter and before configRepository is first read, since both use
     * clientComponent.
     */
    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
        intentNavigator = clientComponent.linkService
    }


    // Shows the next pending message instead of leaving the screen.
    override fun onBackPressHandled(): Boolean {
        // With pending messages [A, B], a back press removes A, shows it and returns true. With an
        // empty list it returns false, so the host handles back itself.
        if (presenter.useBackStack && pendingMessages != null && pageLoaded) {
            // Without a host, the queue is left untouched and the press is not consumed.
            host ?: return false
            pendingMessages?.let { messages ->
                if (messages.isNotEmpty()) {
                    val message = messages[0]
                    messages.removeAt(0)
                    presenter.message = message.toPersonalMessage()
                    updateTitle()
                    reloadPage()
                } else {
                    return false
                }
            }
            return true
        }
        return false
    }


    /**
     * Inflated by hand so the BIND-mode viewBinding delegate can attach to this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_personal_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.personalMessage = presenter.message
        // Lets the web content resize when the soft keyboard opens, rather than being covered by
        // it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Runs only from showUrls, so nothing loads until the presenter's URL list arrives.
     */
    private fun setupWebView() {
        binding.webview.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Page script reaches this as Android.createShareApp with a JSON string. The method
            // runs on a WebView thread, not the main thread, and a null argument is ignored.
            addJavascriptInterface(object {
                @JavascriptInterface
                fun createShareApp(message: String?) {
                    Logger.debug("call java method from js code in web view.")
                    message?.let {
                        presenter.shareApp(message)
                    }
                }
            }, "Android")
            webViewClient = object : WebViewClientAdapter(urls, host) {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    when {
                        // The store page for this app goes to the host's review flow instead of
                        // loading in the web view.
                        url.contains("https://play.google.com/store/apps/details?id=gb.cydatra") -> {
                            host?.openReviewApp()
                            return true
                        }
                        // Any URL containing "viber" anywhere is opened outside through the intent
                        // navigator.
                        url.contains("viber") -> {
                            startExternalIntent(url)
                            return true
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Each navigation hides the page behind the progress indicator until
                    // showContent or an error view takes over.
                    errorShown = false
                    binding.webview.setGone()
                    binding.progress.setVisible()
                    binding.placeHolder.hide()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Fires even after a failed load, so markAsRead (and then showContent) still
                    // runs after the no-internet placeholder appears.
                    presenter.markAsRead()
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
                    // Only main-frame DNS failures while the screen is resumed replace the page with
                    // the retry placeholder. All other errors use the default handling.
                    if (request.isForMainFrame && error.errorCode == WebViewClient.ERROR_HOST_LOOKUP && isResumed) {
                        showErrorState()
                    } else {
                        super.onReceivedError(view, request, error)
                    }
                }

                // Older callback form with no request object, so every host-lookup failure counts
                // here, not only main-frame ones.
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    if (errorCode == WebViewClient.ERROR_HOST_LOOKUP && isResumed) {
                        showErrorState()
                    } else {
                        super.onReceivedError(view, errorCode, description, failingUrl)
                    }
                }

                override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler, host: String?, realm: String?) {
                    // Credentials go only to the host of the message's content URL, compared
                    // without case. For content on h.example, a challenge from H.EXAMPLE proceeds,
                    // and one from any other host is cancelled.
                    val contentHost = Uri.parse(presenter.contentUrl).host
                    if (host != null && contentHost != null && host.equals(contentHost, ignoreCase = true)) {
                        handler.proceed(configRepository.getLogin(), configRepository.getPassword())
                    } else {
                        handler.cancel()
                    }
                }
            }

            webChromeClient = WebChromeClient()

            FraudSdkManager.bindWebView(binding.webview)
        }

        // First load of the content URL once the client and interfaces are in place.
        reloadPage()
    }

    private fun reloadPage() {
        binding.webview.loadUrl(presenter.contentUrl)
    }

    override fun showContent(markedAsRead: Boolean) {
        binding.progress.setGone()
        // onPageFinished still runs after a DNS error, so this keeps the page hidden behind the
        // placeholder instead of showing the error page.
        binding.webview.visibility = if (errorShown) View.INVISIBLE else View.VISIBLE
        pageLoaded = true
    }

    override fun showError(throwable: Throwable) {
        binding.progress.setGone()
        // Network failures get only the placeholder. Other errors also show their message as a
        // toast.
        if (throwable !is IOException) {
            showSystemToast(throwable.message)
        }
        binding.placeHolder.showUnknownError(::reloadFromError, ::closeFromError)
        binding.webview.setGone()
    }

    private fun closeFromError(view: View) {
        host?.navigateBack()
    }

    private fun reloadFromError(view: View) {
        reloadPage()
    }

    override fun showUrls(urls: List<String>) {
        this.urls += urls
        setupWebView()
    }

    override fun showShareLink(data: String) {
        host?.prepareForShare()
        host?.shareText(data)
    }

    private fun closeFromNetworkError(view: View) {
        host?.navigateBack()
    }

    private fun reloadFromNetworkError(view: View) {
        reloadPage()
    }

    /**
     * Called from the web client's error callbacks. The flag it sets keeps showContent from
     * revealing the page.
     */
    fun showErrorState() {
        binding.webview.setGone()
        binding.placeHolder.showNoInternet(::reloadFromNetworkError, ::closeFromNetworkError)
        errorShown = true
    }

    private fun startExternalIntent(url: String) {
        intentNavigator?.openInViber(requireContext(), url)
    }

    override fun getBaseUrlOrEmpty(): String =
        presenter.message?.title.toString()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The current message is saved under the argument key, so onCreate can restore the message
        // being shown along with the rest of the queue.
        pendingMessages?.let {
            outState.putParcelableArrayList("bundle_messages", it)
            outState.putParcelable("bundle_message", presenter.message?.let { message -> PersonalMessageParcelable.toParcelable(message) })
        }
    }

    override fun onDestroyView() {
        // Destroyed before super so the binding still refers to this view.
        binding.webview.destroy()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored message replaces the one the presenter took from the arguments.
        savedInstanceState?.let { state ->
            pendingMessages = state.getParcelableArrayList("bundle_messages")
            (state.getParcelable<Parcelable>("bundle_message") as? PersonalMessageParcelable)?.let { presenter.message = it.toPersonalMessage() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so back presses reach onBackPressHandled
        // only while visible.
        host?.setBackHandler(this)
    }

    override fun onStop() {
        super.onStop()
        host?.setBackHandler(null)
    }

    private fun updateTitle() {
        // A missing message or title gives an empty toolbar title.
        val title = presenter.message?.title.orEmpty()
        host?.setToolbarTitle(title)
    }

    companion object {

        @JvmStatic
        fun newInstance(message: PersonalMessage, useBackStack: Boolean) =
                PersonalMessageFragment().apply {
                    // Keys must match those read in createPresenter.
                    arguments = Bundle().apply {
                        putParcelable("bundle_message", PersonalMessageParcelable.toParcelable(message))
                        putBoolean("bundle_use_back_stack", useBackStack)
                    }
                }
    }
}
