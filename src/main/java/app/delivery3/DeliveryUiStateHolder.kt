package app.delivery3

import app.ui.base.UiState

/**
 * The delivery tutorial's state: the screen shows fixed text, so it holds nothing.
 */
class DeliveryUiStateHolder : UiState
