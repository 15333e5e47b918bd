/*
 * Shows a web page in a fragment, chosen by a page type read from its arguments: one of two fixed
 * addresses, a custom URL with a title, or content that the presenter starts. The WebView is
 * configured only when loadUrls runs, and that call ends in loadContent, which starts the actual
 * load. The WebViewClient switches between the progress bar, the page and a no-internet
 * placeholder through the shared loadError flag, and the placeholder's retry action runs
 * loadContent again. While the fragment is active, back presses go to handleBack, which walks back
 * through WebView history before using the handler saved in onStart.
 */
package webview2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.antifraud.FraudSdkManager
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.extensions.setGone
import app.extensions.setVisible
import webclient.WebViewClientAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentWebviewBinding
import gb.cydatra.model.repository.ConfigRepository
import gb.cydatra.ui.activity.home.HomeActivity
import app.cydatra.utils.WebViewBridge
import moxy.ktx.moxyPresenter

class WebViewFragment : BaseMvpFragment(), WebViewView {
    /**
     * Binds to the view that onCreateView inflates from the same layout, so the binding is valid
     * only between onCreateView and onDestroyView.
     */
    private val binding by viewBinding(FragmentWebviewBinding::class.java, CreateMethod.BIND)

    /**
     * Built from clientComponent, which is lateinit, so setupComponent must run before the
     * presenter is first used.
     */
    private val presenter by moxyPresenter {
        clientComponent.webViewPresenter
    }

    /**
     * The back handler that was active before this fragment took over; onPause puts it back and
     * handleBack falls through to it.
     */
    private var backHandler: HomeActivity.BackHandler? = null
    private lateinit var clientComponent: PresenterComponent

    private var pageTitle: String? = null
    private var pageUrl: String? = null
    /**
     * The last URL given to loadShopUrl; only its host gets HTTP auth credentials.
     */
    private var contentUrl: String? = null
    var configRepository: ConfigRepository? = null

    /**
     * Grows with each loadUrls call, and repeated URLs are kept; the client adapter gets this same
     * list.
     */
    private val pendingUrls = mutableListOf<String>()
    /**
     * Set only by a host lookup failure and cleared at each page start; onPageFinished reads it to
     * keep the page hidden.
     */
    private var loadError: Boolean = false

    private var pageType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments or no "page" key the type is 0, which is PAGE_ABOUT.
        pageType = arguments?.getInt("page") ?: 0
        pageTitle = arguments?.getString("title")
        pageUrl = arguments?.getString("url")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.webview.destroy()
    }

    override fun onPause() {
        // Restores the saved handler; onResume installs this fragment's handler again.
        host?.setBackHandler(backHandler)

        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // Captured before it is replaced, so handleBack can hand off to it.
        backHandler = host?.currentBackHandler()
        host?.setBackHandler(this::handleBack)
    }

    override fun onResume() {
        super.onResume()

        host?.setBackHandler(this::handleBack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resize mode makes the keyboard shrink the window instead of covering fields on the page.
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        updateTitle()
    }

    private fun updateTitle() {
        host?.let {
            // getBaseUrlOrEmpty returns a title here; a null title becomes an empty toolbar title.
            it.setToolbarTitle(getBaseUrlOrEmpty() ?: "")
        }
    }

    private fun setupWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.builtInZoomControls = true
        binding.webview.settings.displayZoomControls = false
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.domStorageEnabled = true
        // Page scripts can reach this bridge object under the name "AndroidFunctions", which works
        // because JavaScript is enabled above.
        binding.webview.addJavascriptInterface(WebViewBridge(requireActivity()), "AndroidFunctions")
        binding.webview.webViewClient = object : WebViewClientAdapter(pendingUrls, host) {
            // Answers HTTP auth challenges with the credentials from the config repository, only
            // for the host of the page this screen loaded, compared case-insensitively; any other
            // host gets a cancel.
            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                configRepository = clientComponent.configRepository
                handler?.let {
                    // If contentUrl is null or has no host, the comparison is false and the
                    // challenge is cancelled.
                    if (host != null && host.equals(contentUrl?.let { url -> Uri.parse(url).host }, ignoreCase = true)) {
                        it.proceed(configRepository?.getLogin(), configRepository?.getPassword())
                    } else {
                        it.cancel()
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Clears the flag so a failure on the previous load does not hide the new page.
                loadError = false
                binding.webview.setGone()
                binding.progress.setVisible()
                binding.placeHolder.hide()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // If the fragment is not resumed, the progress bar stays visible and the page
                // stays hidden.
                if (isResumed) {
                    binding.progress.setGone()
                    binding.webview.visibility = if (!loadError) View.VISIBLE else View.GONE
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
                // Only a DNS failure of the main page shows the placeholder; errors on
                // subresources go to the default handling.
                if (request?.isForMainFrame == true && e?.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    binding.webview.setGone()
                    binding.placeHolder.showNoInternet({ loadContent() }, { host?.handlePlaceholderAction() })
                    loadError = true;
                } else {
                    super.onReceivedError(view, request, e)
                }
            }

            // This older callback has no request object, so every host lookup error here shows the
            // placeholder.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    binding.webview.setGone()
                    binding.placeHolder.showNoInternet({ loadContent() }, { host?.handlePlaceholderAction() })
                    loadError = true;
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            }
        }

        binding.webview.webChromeClient = WebChromeClient()
        FraudSdkManager.bindWebView(binding.webview)

        loadContent()
    }

    override fun getBaseUrlOrEmpty(): String?
        {
            // For example, PAGE_CUSTOM_URL with an empty title fails takeIf, so the superclass
            // value is used.
            return when (pageType) {
                PAGE_ABOUT -> getString(R.string.about)
                PAGE_FRANCHISE -> getString(R.string.franchise)
                PAGE_EULA -> getString(R.string.eula_title)
                PAGE_CUSTOM_URL -> pageTitle
                else -> null
            }.takeIf { s -> !s.isNullOrEmpty() } ?: super.getBaseUrlOrEmpty()
        }

    override fun loadUrls(urls: List<String>) {
        pendingUrls += urls

        // Each call configures the WebView again and starts a new load.
        setupWebView()
    }

    private fun loadContent() {
        // An unknown page type, or PAGE_CUSTOM_URL with no url, loads nothing.
        when (pageType) {
            PAGE_ABOUT -> presenter.showAboutCompany()
            PAGE_FRANCHISE -> loadShopUrl("http://franchise.shop.example")
            PAGE_EULA -> loadShopUrl("https://market.shop.example/WS/hs/exchange/EULA/individual")
            PAGE_CUSTOM_URL -> {
                pageUrl?.let {
                    loadShopUrl(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Returns true when the back press was consumed, either by WebView history or by the saved
     * handler.
     */
    private fun handleBack(): Boolean {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
            return true
        }
        return backHandler?.onBackPressHandled() == true
    }

    override fun loadShopUrl(shopUrl: String) {
        // Recorded before loading so that an auth challenge during this load is checked against
        // its host.
        contentUrl = shopUrl
        binding.webview.loadUrl(shopUrl)
    }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    companion object {
        const val PAGE_ABOUT = 0
        const val PAGE_FRANCHISE = 1
        const val PAGE_EULA = 5
        const val PAGE_CUSTOM_URL = 32565

        @JvmStatic
        fun newInstance(page: Int): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putInt("page", page)
                }
            }
        }

        @JvmStatic
        fun newInstanceWithUrl(title: String?, url: String?) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putInt("page", PAGE_CUSTOM_URL)
                putString("title", title)
                putString("url", url)
            }
        }
    }
}
