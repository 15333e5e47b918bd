/*
 * Actions the stores list sends: a store was chosen, or the query changed.
 */
package storelist

import app.ui.base.UiAction
import gb.cydatra.domain.model.Store

sealed class StoresListUiAction : UiAction {
    data class StoreSelected(val store: Store) : StoresListUiAction()
    data class QueryChanged(val query: String) : StoresListUiAction()
}
