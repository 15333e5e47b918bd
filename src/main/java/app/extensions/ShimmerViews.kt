package app.extensions

import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The shimmer stops before the view is hidden.
 */
fun ShimmerFrameLayout.stopShimmerAndHide() {
    stopShimmer()
    setGone()
}

fun ShimmerFrameLayout.setShimmerVisible(isVisible: Boolean) {
    if (isVisible) {
        startShimmerAndShow()
    } else {
        stopShimmerAndHide()
    }
}

/**
 * The view is made visible before the shimmer starts.
 */
fun ShimmerFrameLayout.startShimmerAndShow() {
    setVisible()
    startShimmer()
}
