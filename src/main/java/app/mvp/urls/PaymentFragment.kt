/*
 * Shows the remote payment page for an order in a WebView. Nothing is loaded until
 * fetchUrlsForBrowser delivers a list of URLs: they are appended to urls, then setupWebView
 * configures the WebView and loads the order's paymentUrl. The errorShown flag links the client
 * callbacks. It is cleared when a page starts, set by either error handler on a host-lookup
 * failure, and read when the page finishes to decide whether the WebView or the no-internet
 * placeholder stays visible. HTTP auth challenges from the payment host are answered with
 * credentials from ConfigRepository.
 */
package app.mvp.urls

import android.graphics.Bitmap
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

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import gb.cydatra.App
import gb.cydatra.R
import gb.cydatra.databinding.FragmentPaymentBinding
import gb.cydatra.model.api.response.OrderInfo
import gb.cydatra.model.repository.ConfigRepository
import gb.cydatra.ui.activity.home.HomeActivity
import app.cydatra.utils.WebViewBridge

import delegates.argument

import app.extensions.setGone
import app.extensions.setVisible

import moxy.ktx.moxyPresenter

import app.bottomsheet.BaseMvpFragment

import app.antifraud.FraudSdkManager

import app.component.PresenterComponent

import webclient.WebViewClientAdapter

/**
 * Этап оформления заказа - окно оплаты
 */
class PaymentFragment : BaseMvpFragment(), UrlsView {
    private lateinit var clientComponent: PresenterComponent

    /**
     * Статус ошибки загрузки для контроля отображения результата
     */
    private var errorShown = false

    private val binding by viewBinding(FragmentPaymentBinding::class.java)

    /**
     * Информация об оформленном заказе
     */
    private val orderInfo by argument<OrderInfo?>("arg_order_info")

    /**
     * Репозиторий для получения логина и пароля для авторизации Http
     */
    private val configRepository: ConfigRepository by lazy {
        // Lazy, so the repository is looked up only on the first HTTP auth challenge from the
        // payment host.
        App.getInstance().appComponent.clientComponent.configRepository
    }

    /**
     * Список ссылок, передаваемый в WebViewClient
     * */
    private val urls: MutableList<String> = ArrayList()

    /**
     * The factory reads clientComponent, so setupComponent must have run before the
     * presenter is first used.
     */
    private val presenter by moxyPresenter {
        clientComponent.getPaymentPresenter()
    }

    companion object {
        @JvmStatic
        fun newInstance(orderInfo: OrderInfo): PaymentFragment {
            val fragment = PaymentFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("arg_order_info", orderInfo)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_payment, container, false)

    override fun setupComponent() {
        clientComponent = appComponent.getClientComponent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back reopens the payment screen with isMaterialized = true when the order is known, then
        // calls onPaymentDone in every case. It returns true to mark the press as handled.
        host?.onBackHandleReady {
            orderInfo?.let { host?.showPayment(it, isMaterialized = true) }
            host?.onPaymentDone()
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as HomeActivity).clearBackHandler()
    }

    private fun setupWebView() {
        // A local copy of the binding is captured by the anonymous client below, and every view
        // access in the callbacks goes through it.
        val binding = this.binding
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true

        binding.webView.webViewClient = object : WebViewClientAdapter(urls, host) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.progressBar?.setGone()
                // Example: a main-frame DNS failure sets errorShown to true. If onPageFinished
                // then runs for the same load, the progress bar is hidden but the WebView stays
                // gone behind the placeholder.
                binding.webView?.isVisible = !errorShown
            }

            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reset on every load so a successful retry shows the WebView again instead of
                // keeping a stale error state.
                errorShown = false
                binding.webView?.setGone()
                binding.progressBar?.setVisible()
                binding.placeHolder?.hide()
            }

            override fun onReceivedError(
                view: WebView, errorCode: Int, description: String, failingUrl: String
            ) {
                // Older error callback: only a host-lookup failure swaps in the placeholder, and
                // every other error code goes to the default handling.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    binding.webView?.setGone()
                    binding.placeHolder?.showNoInternet(
                        retryListener = { loadPaymentUrl() },
                        bannerListener = { navigator?.onRetry() })
                    errorShown = true
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
                // Credentials are sent only when the challenge host equals the payment URL's host,
                // ignoring case. A challenge from any other host, or a missing or host-less
                // paymentUrl, falls through to the default handling.
                val paymentHost = orderInfo?.paymentUrl?.let { Uri.parse(it).host }
                if (paymentHost != null && host.equals(paymentHost, ignoreCase = true)) {
                    handler.proceed(configRepository.getLogin(), configRepository.getPassword())
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }
            }

            override fun onReceivedError(
                view: WebView, request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Unlike the older callback, this one also requires isForMainFrame. A DNS failure
                // on a subresource therefore leaves the page visible and uses the default
                // handling.
                if (error.errorCode == WebViewClient.ERROR_HOST_LOOKUP && request.isForMainFrame) {
                    binding.webView?.visibility = View.GONE
                    binding.placeHolder?.showNoInternet(
                        retryListener = { loadPaymentUrl() },
                        bannerListener = { navigator?.onRetry() })
                    errorShown = true
                } else {
                    super.onReceivedError(view, request, error)
                }
            }
        }

        binding.webView.webChromeClient = WebChromeClient()
        // Added before loadPaymentUrl, so the first loaded page can already reach the bridge as
        // AndroidFunctions.
        binding.webView.addJavascriptInterface(
            WebViewBridge(requireActivity()),
            "AndroidFunctions"
        )
        FraudSdkManager.bindWebView(binding.webView)
        loadPaymentUrl()
    }

    private fun loadPaymentUrl() {
        // With no order, nothing is loaded and the progress and placeholder views keep their
        // current state.
        orderInfo?.let {
            binding.webView.loadUrl(it.paymentUrl)
        }
    }

    override fun getBaseUrlOrEmpty(): String {
        // Returns the order_payment string resource as the base URL.
        return getString(R.string.order_payment)
    }

    override fun fetchUrlsForBrowser(urls: List<String>) {
        // Each call appends to urls without de-duplicating and reruns the whole setup, including a
        // fresh load of the payment page. Repeated calls therefore accumulate duplicate entries.
        this.urls.addAll(urls)
        setupWebView()
    }
}
