/*
 * A SmartWebView that reports every scroll-position change to an optional listener, after the
 * parent's own handling. The listener gets the new and old horizontal and vertical offsets.
 */
package gb.cydatra.ui.view

import android.content.Context
import android.util.AttributeSet

class ObservableWebView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : SmartWebView(context, attrs, defStyleAttr) {
  var onScrollChangedCallback: OnScrollChangedListener? = null

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    onScrollChangedCallback?.onScrolled(l, t, oldl, oldt)
  }

  interface OnScrollChangedListener {
    fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int)
  }
}
