/*
 * Shows a shop report page in a WebView, chosen by the report code and name passed in the fragment
 * arguments. The presenter first delivers the allowed URLs through fetchUrlsForBrowser, which
 * builds the WebView. Later, setReport stores the report and loads its URL. While a page loads,
 * the client callbacks switch between the progress view, the WebView and the placeholder,
 * coordinated through hasError. HTTP auth is answered with the configured login only for the
 * report's own host. setupComponent must assign clientComponent before createPresenter runs,
 * because createPresenter reads it.
 */
package gb.cydatra.ui.feature.account.report.details

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import app.shop.view.ShopView
import app.cydatra.utils.WebViewBridge
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentReportBinding
import gb.cydatra.model.database.dbo.Report
import gb.cydatra.model.repository.ConfigRepository
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import webclient.WebViewClientAdapter

class ReportFragment : BaseMvpFragment(), ShopView {

    private val binding: FragmentReportBinding by viewBinding(createMethod = CreateMethod.BIND)

    /**
     * Falls back to WRONG_REPORT_CODE (0) when there are no arguments; Bundle.getInt also returns
     * 0 for a missing key, so both cases give the same code.
     */
    private val reportCode: Int get() = arguments?.getInt(KEY_REPORT_CODE) ?: WRONG_REPORT_CODE
    private val reportName: String? get() = arguments?.getString(KEY_REPORT_NAME)

    @InjectPresenter
    lateinit var presenter: ReportPresenter

    var configRepository: ConfigRepository? = null

    /**
     * Appended to on every fetchUrlsForBrowser call and handed to the WebViewClientAdapter when
     * the WebView is set up.
     */
    private val urls = mutableListOf<String>()

    /**
     * Sets the shop code before Moxy attaches the view, so the presenter's shop-change handling
     * looks up this fragment's report code.
     */
    @ProvidePresenter
    fun createPresenter(): ReportPresenter =
        clientComponent.reportPresenter.apply {
            setShopCode(reportCode)
        }

    private lateinit var clientComponent: PresenterComponent

    /**
     * Cleared when each page starts, set by a main-frame host-lookup error, and read in
     * onPageFinished to decide whether the WebView is revealed.
     */
    private var hasError = false

    /**
     * Null until the first setReport. While it is null, retry loads nothing and every HTTP auth
     * request is cancelled.
     */
    private var latestReport: Report? = null

    /**
     * Runs on each fetchUrlsForBrowser call. Each run clears the cache, replaces the clients and
     * registers the JavaScript interface again.
     */
    private fun setupWebView() {
        binding.webview.run {
            clearCache(true)
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true

            //подключаем js интерфейс
            addJavascriptInterface(
                WebViewBridge(requireActivity()),
                "AndroidFunctions"
            )

            webViewClient = object : WebViewClientAdapter(urls, host) {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    hasError = false
                    // The WebView stays hidden while the page loads; onPageFinished shows it only
                    // if no error was recorded in between.
                    binding.webview.setGone()
                    binding.progress.setVisible()
                    binding.placeHolder.hide()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progress.setGone()

                    if (!hasError) {
                        binding.webview.visibility = View.VISIBLE
                    } else {
                        binding.webview.visibility = View.GONE
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Only main-frame requests yield an error code. Subresource failures give null
                    // and take the default branch, so a failed image or script never replaces the
                    // page with the no-internet placeholder.
                    when (if (request?.isForMainFrame == true) error?.errorCode else null) {
                        //Произошла сетевая ошибка
                        WebViewClient.ERROR_HOST_LOOKUP -> {
                            binding.webview.setGone()
                            binding.placeHolder.showNoInternet(
                                retryListener = { _ ->
                                    loadReport(latestReport)
                                },
                                bannerListener = { _ ->
                                    host?.navigateBack()
                                }
                            )
                            hasError = true
                        }
                        else -> {
                            super.onReceivedError(view, request, error)
                        }
                    }
                }

                // Older deprecated callback with the same host-lookup handling, used by WebView
                // versions that do not call the request-based overload.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    when (errorCode) {
                        //Произошла сетевая ошибка
                        WebViewClient.ERROR_HOST_LOOKUP -> {
                            binding.webview.setGone()
                            binding.placeHolder.showNoInternet(
                                retryListener = {
                                    loadReport(latestReport)
                                },
                                bannerListener = { _ ->
                                    host?.navigateBack()
                                }
                            )
                            hasError = true
                        }
                        else -> {
                            super.onReceivedError(view, errorCode, description, failingUrl)
                        }
                    }
                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?
                ) {
                    // The challenging host must equal the current report URL's host, compared
                    // ignoring case. A missing report, an unparsable URL or an empty host cancels
                    // the request instead of sending credentials.
                    val reportHost = latestReport?.url?.let { Uri.parse(it).host }
                    if (host.isNullOrEmpty() || reportHost.isNullOrEmpty() || !host.equals(reportHost, ignoreCase = true)) {
                        handler?.cancel()
                        return
                    }
                    // The component is read again on every auth request, so it must already be
                    // assigned in setupComponent.
                    configRepository = clientComponent.configRepository
                    handler?.proceed(configRepository?.getLogin(), configRepository?.getPassword())
                }
            }
            webChromeClient = WebChromeClient()
            FraudSdkManager.bindWebView(binding.webview)
        }
    }

    /**
     * Must run before createPresenter and before any auth request, since both read the lateinit
     * clientComponent.
     */
    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun setReport(report: Report) {
        // Stored before loading, so a later retry and the auth host check both use this report.
        latestReport = report
        pushStateToHost()
        loadReport(report)
    }

    /**
     * Replaces whatever was shown with the no-shops placeholder when the presenter reports that no
     * shop is selected.
     */
    override fun onEmptyShop() {
        binding.progress.setGone()
        binding.webview.setGone()
        binding.placeHolder.showNoShops(host)
    }

    override fun getBaseUrlOrEmpty(): String {
        // CONNECTION_RULES_ID (-3) maps to the buy_rules string. Any other code returns the report
        // name from the arguments, falling back to the base class value. The !! throws if both are
        // null.
        return if (reportCode == CONNECTION_RULES_ID)
            getString(R.string.buy_rules)
        else {
            (reportName ?: super.getBaseUrlOrEmpty())!!
        }
    }


    // Служебные методы...

    override fun fetchUrlsForBrowser(urls: List<String>) {
        // The WebView gets its clients only here, so the presenter sends URLs before it subscribes
        // to the shop changes that lead to setReport.
        this.urls.addAll(urls)
        setupWebView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding delegate uses CreateMethod.BIND, so it binds to this inflated view rather
        // than inflating its own.
        return inflater.inflate(R.layout.fragment_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies to the whole activity window and is not reset when this fragment leaves.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun loadReport(report: Report?) {
        // A null report is ignored, so retrying before the first setReport does nothing.
        report?.let { binding.webview.loadUrl(it.url) }
    }

    companion object {
        private const val KEY_REPORT_CODE = "report_code"
        private const val KEY_REPORT_NAME = "report_name"
        private const val CONNECTION_RULES_ID = -3
        private const val WRONG_REPORT_CODE = 0

        @JvmStatic
        fun create(report: Int, reportName: String): ReportFragment = ReportFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_REPORT_CODE, report)
                putString(KEY_REPORT_NAME, reportName)
            }
        }
    }
}
