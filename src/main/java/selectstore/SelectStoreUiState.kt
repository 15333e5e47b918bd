package selectstore

import app.ui.base.UiState
import gb.cydatra.domain.model.Store

/**
 * Defaults give an empty city name, no loading and no stores.
 */
data class SelectStoreUiState(
    val cityName: String = "",
    val isCityLoading: Boolean = false,
    val isStoresLoading: Boolean = false,
    val stores: List<Store> = emptyList(),
    val needNavigateBack: Boolean = false,
) : UiState
