/*
 * One-shot store screen events: open the map with given stores, or show an error with a retry
 * callback and a go-back flag.
 */
package selectstore

import app.ui.base.IdentifiedObject
import gb.cydatra.domain.model.Store

sealed class SelectStoreUiEvent : IdentifiedObject() {
    data class OpenMap(val stores: List<Store>) : SelectStoreUiEvent()
    data class ShowAlert(val error: Throwable?, val retry: () -> Unit, val shouldGoBack: Boolean) : SelectStoreUiEvent()
}
