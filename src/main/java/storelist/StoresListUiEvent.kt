package storelist

import app.ui.base.IdentifiedObject

/**
 * One-off events the store list view model sends to its fragment.
 */
sealed class StoresListUiEvent : IdentifiedObject() {

    object NavigateBack : StoresListUiEvent()
}
