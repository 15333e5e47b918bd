package app.ui.util

/** How a fragment transaction of FragmentNavigation is animated. */
enum class TransitionType {
    NONE,
    OPEN,
    SLIDE
}
