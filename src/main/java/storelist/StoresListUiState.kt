package storelist

import app.ui.base.UiState
import gb.cydatra.domain.model.Store

/**
 * The stores shown, those of the payload whose name holds the query.
 */
data class StoresListUiState(
    val stores: List<Store> = emptyList()
) : UiState
