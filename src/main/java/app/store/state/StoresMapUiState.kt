/*
 * An immutable snapshot of the store map screen: loading flag, stores, map bounds and selected
 * store.
 */
package app.store.state

import app.ui.base.UiState
import com.yandex.mapkit.geometry.BoundingBox
import gb.cydatra.domain.model.Store

data class StoresMapUiState (
    val isLoading: Boolean = false,
    val stores: List<Store> = emptyList(),
    val box: BoundingBox? = null,
    val currentItem: Store? = null,
) : UiState
