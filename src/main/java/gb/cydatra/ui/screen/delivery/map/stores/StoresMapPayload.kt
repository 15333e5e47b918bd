/*
 * Carries the store map screen's settings, a list of stores and a list of catalog availability
 * types through a Parcel. The two booleans go first as 1 or 0 ints. Each list follows as a count
 * and then its elements: stores through their own writeToParcel, and availability types by
 * constant name. createFromParcel must read them in that same order.
 */
package gb.cydatra.ui.screen.delivery.map.stores

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.domain.model.Store
import gb.cydatra.model.enums.CatalogAvailabilityType

data class StoresMapPayload(
    val showAll: Boolean = false,
    val infoOnly: Boolean = true,
    val stores: List<Store> = listOf(),
    val catalogAvailabilityTypes: List<CatalogAvailabilityType> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showAll) 1 else 0)
        parcel.writeInt(if (infoOnly) 1 else 0)
        parcel.writeInt(stores.size)
        stores.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(catalogAvailabilityTypes.size)
        catalogAvailabilityTypes.forEach {
            parcel.writeString(it.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoresMapPayload> {
        override fun createFromParcel(parcel: Parcel): StoresMapPayload {
            val showAll = parcel.readInt() != 0
            val infoOnly = parcel.readInt() != 0
            // No null flag is needed because both lists are non-null. An empty list writes a count
            // of 0 and reads back empty.
            val stores = MutableList(parcel.readInt()) {
                Store.CREATOR.createFromParcel(parcel)
            }
            val catalogAvailabilityTypes =
                MutableList(parcel.readInt()) {
                    CatalogAvailabilityType.valueOf(parcel.readString()!!)
                }
            return StoresMapPayload(showAll, infoOnly, stores, catalogAvailabilityTypes)
        }

        override fun newArray(size: Int): Array<StoresMapPayload?> {
            return arrayOfNulls(size)
        }
    }
}
