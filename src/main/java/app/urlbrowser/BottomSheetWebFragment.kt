/*
 * Shows a URL in a full-height bottom sheet dialog with an embedded WebView. The presenter
 * delivers a URL list through fetchUrls, which stores it and only then configures the WebView and
 * loads the page passed in newInstance. A scroll listener records the page offset in scrollY, and
 * the sheet callback reads it to block dragging while the page is scrolled. The loadError flag
 * links the page callbacks: the error handlers set it and onPageFinished reads it to keep the
 * WebView hidden behind the no-internet placeholder. Cancelling the dialog, by the close button or
 * by hiding the sheet, sends a close event through the presenter.
 */
package app.urlbrowser

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.antifraud.FraudSdkManager
import app.bottomsheet.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.component.PresenterComponent
import app.extensions.dpToPx
import app.extensions.setGone
import app.extensions.setVisible
import gb.cydatra.App
import gb.cydatra.R
import gb.cydatra.ui.view.ObservableWebView
import gb.cydatra.databinding.FragmentWebviewBottomSheetBinding
import gb.cydatra.domain.model.AppEvent
import app.cydatra.utils.WebViewBridge
import kotlin.math.roundToInt
import logging.Logger
import moxy.ktx.moxyPresenter
import webclient.WebViewClientAdapter

class BottomSheetWebFragment : BaseFragment(), BrowserUrlsView {

    /**
     * CreateMethod.BIND binds to the view returned by onCreateView, which is why onCreateView
     * inflates the layout itself.
     */
    private val binding: FragmentWebviewBottomSheetBinding by viewBinding(CreateMethod.BIND)

    /**
     * The presenter factory reads clientComponent, so injectDependencies must assign it before the
     * presenter is first created.
     */
    private val presenter by moxyPresenter { clientComponent.bottomSheetWebViewPresenter }

    private lateinit var clientComponent: PresenterComponent

    /**
     * The same list instance is handed to WebViewClientAdapter, so it is filled in fetchUrls
     * before the client is built.
     */
    private val urls: MutableList<String> = mutableListOf()

    private val configRepository by lazy { App.getInstance().appComponent.clientComponent.configRepository }

    /**
     * Latest vertical page offset from the WebView scroll listener; 0 means the page is at its
     * top.
     */
    private var scrollY = 0

    // Set when the host lookup fails; keeps the WebView hidden once the page finishes and the placeholder is shown
    private var loadError = false

    companion object {
        private const val ARG_URL = "arg_url"

        fun newInstance(url: String): BottomSheetWebFragment {
            val fragment = BottomSheetWebFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun injectDependencies() {
        clientComponent = App.getInstance().appComponent.clientComponent
    }

    /**
     * Appends rather than replaces, then configures the WebView and loads the initial URL.
     */
    override fun fetchUrls(list: List<String>) {
        urls.addAll(list)
        setupWebView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (view?.parent as? View)?.apply {
                val displayMetrics = resources.displayMetrics
                val widthPixels = displayMetrics.widthPixels
                // Example: a width of 2000 px gives a side margin of 360 px; if 44 dp is 132 px,
                // the right margin becomes 360 - 132 = 228 px.
                val margin = (widthPixels * 0.18).roundToInt()
                val marginTop = resources.dpToPx(44)
                val params = layoutParams as CoordinatorLayout.LayoutParams
                params.setMargins(margin, 0, margin - marginTop, 0)

                layoutParams = params
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the dialog, including through dismissDialog, reaches this method, so each
        // close path reports BottomSheetClose.
        presenter.sendAppEvent(AppEvent.BottomSheetClose)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            // The back key first walks back through the WebView history and closes the dialog only
            // when there is no earlier page.
            override fun onBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    super.onBackPressed()
                }
            }
        }
        dialog.setOnShowListener { d -> onDialogShow(dialog, d) }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_webview_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose?.setOnClickListener { dismissDialog() }
    }

    private fun onDialogShow(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Opens fully expanded; with skipCollapsed a downward drag hides the sheet instead of
            // stopping at a peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // While the page is scrolled down, a drag scrolls the page instead of moving the sheet
                    if (newState == BottomSheetBehavior.STATE_DRAGGING && scrollY > 0) {
                        // Snaps the sheet back to expanded, so a drag that starts with scrollY at
                        // 40 leaves the sheet in place, while at 0 it can move.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Hiding is turned into a cancel, so the dialog goes away and the close
                        // event is sent.
                        dismissDialog()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }

    private fun dismissDialog() {
        // cancel rather than dismiss, so the cancel path and onCancel run.
        dialog?.cancel()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.onScrollChangedCallback = object : ObservableWebView.OnScrollChangedListener {
            override fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Only the top offset t is kept; horizontal scrolling does not matter to the sheet
                // callback.
                scrollY = t
            }
        }
        binding.webView.settings?.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            domStorageEnabled = true
        }
        binding.webView.webViewClient = object : WebViewClientAdapter(urls, homeNavigator) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progress?.setGone()
                // A host lookup failure between start and finish leaves loadError true, so the
                // WebView stays hidden and the placeholder stays visible.
                binding.webView?.visibility = if (loadError) View.GONE else View.VISIBLE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each new load clears the previous error before any error callback for that load
                // can set it again.
                loadError = false
                binding.webView?.setGone()
                binding.progress?.setVisible()
                binding.placeHolder?.hide()
            }

            // Older callback without a request object; it cannot tell main-frame failures apart,
            // so any host lookup failure shows the placeholder.
            @Suppress("DEPRECATION")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    binding.webView?.setGone()
                    // Retry reloads the initial URL; the second action opens the main screen
                    // through homeNavigator when it is present.
                    binding.placeHolder?.showNoInternet({ loadInitialUrl() }, { homeNavigator?.openMainScreen() })
                    loadError = true
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler,
                host: String?,
                realm: String?,
            ) {
                // With no argument, parsing an empty string gives a null host, and the request is
                // cancelled.
                val initialHost = Uri.parse(arguments?.getString(ARG_URL) ?: "").host
                if (host != null && initialHost != null && host.equals(initialHost, ignoreCase = true)) {
                    // Stored credentials are sent only when the challenging host equals the host
                    // of the initial URL, ignoring case.
                    handler.proceed(configRepository.getLogin(), configRepository.getPassword())
                } else {
                    handler.cancel()
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                Logger.log("${error.description}  code: ${error.errorCode}")
                // Only main-frame lookup failures replace the page; failed subresources such as
                // images go to the default handling.
                if (request.isForMainFrame && error.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    binding.webView?.setGone()
                    binding.placeHolder?.showNoInternet({ loadInitialUrl() }, { homeNavigator?.openMainScreen() })
                    loadError = true
                } else {
                    super.onReceivedError(view, request, error)
                }
            }
        }
        binding.webView.webChromeClient = WebChromeClient()

        // Page scripts reach WebViewBridge under the global name AndroidFunctions.
        binding.webView.addJavascriptInterface(WebViewBridge(requireActivity()), "AndroidFunctions")

        // Runs after the clients and the JavaScript interface are set and before the first load.
        FraudSdkManager.bindWebView(binding.webView)

        loadInitialUrl()
    }

    private fun loadInitialUrl() {
        // Without an argument this loads an empty URL, and the retry action in the placeholder
        // calls it again.
        binding.webView.loadUrl(arguments?.getString(ARG_URL) ?: "")
    }
}
