/*
 * Adds an Accept-Language header of ru_RU to every page requested through the single-argument
 * loadUrl, while calls to the overload that takes headers bypass it.
 */
package gb.cydatra.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class SmartWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    override fun loadUrl(url: String) {
        val headers = mutableMapOf(
            "Accept-Language" to "ru_RU"
        )
        super.loadUrl(url, headers)
    }
}
