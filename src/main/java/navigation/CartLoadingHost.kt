package navigation

/**
 * The host's mini cart bar as the tab screens drive it: its loading state, look and store-click,
 * and the start/stop of screens that hide it. Implemented by HomeActivity, so a fragment that
 * holds it as its navigator can open screens too.
 */
interface CartLoadingHost : HomeNavigator {
    var isCartVisible: Boolean
    fun setCartElevation(elevation: Float)
    fun setCartSpanCount(spanCount: Int)
    fun setOnCartClick(listener: (() -> Unit)?)
    fun resetCartState()
    fun setTitleLoading(isLoading: Boolean)
    fun hideCartBar()
    fun startLoading()
    fun stopLoading()
    fun onScreenStarted()
    fun onScreenStopped()
    fun onCartFeatureClosed()
    fun onRetry()
}
