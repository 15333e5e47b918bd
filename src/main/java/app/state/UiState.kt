/*
 * Sealed UI state hierarchy, with Empty as a singleton case.
 */
package app.state

sealed class UiState {
    object Empty: UiState()
}
