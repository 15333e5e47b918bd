/*
 * State of the store selection screen; the defaults give no city name, no stores and no loading.
 */
package selectstore

import app.ui.base.UiState
import gb.cydatra.domain.model.Store

data class SelectStoreUiState(
    val cityName: String = "",
    val cityLoading: Boolean = false,
    val storesLoading: Boolean = false,
    val stores: List<Store> = emptyList(),
    val needNavigateBack: Boolean = false,
) : UiState
