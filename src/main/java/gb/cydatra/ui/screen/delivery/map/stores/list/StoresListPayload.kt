package gb.cydatra.ui.screen.delivery.map.stores.list

import android.os.Parcelable
import gb.cydatra.domain.model.Store
import kotlinx.parcelize.Parcelize

/**
 * The stores list's argument: the stores shown on the map, which the list filters by name.
 */
@Parcelize
data class StoresListPayload(
    val stores: List<Store>
) : Parcelable
