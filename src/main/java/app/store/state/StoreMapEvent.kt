/*
 * Closed set of UiAction inputs for the store map screen: refresh, marker tap, dismiss and retry.
 */
package app.store.state

import app.ui.base.UiAction
import gb.cydatra.domain.model.Store

internal sealed class StoreMapEvent : UiAction {

    object Refresh : StoreMapEvent()

    /**
     * Carries the Store whose marker was tapped.
     */
    data class OnMarkerClick(val store: Store) : StoreMapEvent()

    object Dismiss : StoreMapEvent()

    object Retry : StoreMapEvent()
}
