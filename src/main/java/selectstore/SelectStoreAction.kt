/*
 * Actions the store selection screen sends: a back click, or choosing a store.
 */
package selectstore

import app.ui.base.UiAction
import gb.cydatra.domain.model.Store

sealed class SelectStoreAction : UiAction {
    object OnBackClick : SelectStoreAction()
    data class OnSetStore(val store: Store) : SelectStoreAction()
}
