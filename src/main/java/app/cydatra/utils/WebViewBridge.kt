/*
 * Exposes two methods to JavaScript in a WebView: one records a URL with LinkTracker and opens it
 * in an external viewer, the other closes the screen through back navigation.
 */
package app.cydatra.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import links.LinkTracker

class WebViewBridge(private val activity: Activity) {

    @JavascriptInterface
    fun openBrowser(url: String) {
        LinkTracker.track(url)
        val browserIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        activity.startActivity(browserIntent)
    }

    @JavascriptInterface
    fun closeWebView() {
        // JavaScript interface calls arrive off the main thread, so the back press is posted to
        // the UI thread.
        activity.runOnUiThread { activity.onBackPressed() }
    }

}
