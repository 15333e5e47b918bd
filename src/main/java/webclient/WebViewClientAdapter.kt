package webclient

import android.webkit.WebView
import android.webkit.WebViewClient
import navigation.HomeNavigator

/**
 * WebViewClient of the in-app web pages. A link that starts with one of the server's "urls for
 * browser" leaves the web view and opens in the external browser through the host; every other
 * link loads in the web view. The list is read at each link, so URLs added to it later count too.
 */
open class WebViewClientAdapter(
    private val browserUrls: List<String>,
    private val host: HomeNavigator?
) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (browserUrls.any { it.isNotEmpty() && url.startsWith(it) }) {
            host?.openBrowser(url)
            return true
        }
        return false
    }
}
