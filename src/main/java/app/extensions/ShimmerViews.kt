package app.extensions

import com.facebook.shimmer.ShimmerFrameLayout

/**
 * d() runs before the view is hidden.
 */
fun ShimmerFrameLayout.stopShimmerAndHide() {
    d()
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
 * The view is made visible before c() runs.
 */
fun ShimmerFrameLayout.startShimmerAndShow() {
    setVisible()
    c()
}
