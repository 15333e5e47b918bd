package app.ui.base

/** Marker of a screen state that a [BaseViewModel] holds and a [BaseFragment] renders. */
interface UiState
