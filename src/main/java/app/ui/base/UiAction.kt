package app.ui.base

/** Marker of a user action that a [BaseFragment] hands to its [BaseViewModel]. */
interface UiAction
