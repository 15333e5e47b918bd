/*
 * Holds one store's identity, location, catalog availability flags and selection state, and writes
 * itself to and reads itself from an Android Parcel. writeToParcel and the Parcel constructor must
 * use the same field order: five strings, two doubles, five booleans stored as ints, then a
 * catalog count followed by that many enum names. isCatalogAvailable is computed from the flags,
 * so it is never parcelled.
 */
package gb.cydatra.domain.model

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.model.enums.CatalogAvailabilityType

/**
 * Информация о магазине
 */
data class Store(
    val storeId: String,
    val name: String,
    val city: String,
    val address: String,
    val workTime: String,
    val lat: Double,
    val lon: Double,
    val isUltraCatalogAvailable: Boolean,
    val isDiscounterCatalogAvailable: Boolean,
    val isDeliveryCatalogAvailable: Boolean,
    val isSelected: Boolean,
    val isSelecting: Boolean = false,
    val availableCatalogs: List<CatalogAvailabilityType> = emptyList(),
) : Parcelable {

    // Вычисляется на основе флагов доступности каталогов
    val isCatalogAvailable: Boolean
        get() = isUltraCatalogAvailable || isDeliveryCatalogAvailable || isDiscounterCatalogAvailable

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a mismatch would shift
     * every later value; each !! throws if a string was read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<CatalogAvailabilityType>().apply {
            // The count written first tells how many names follow, e.g. 2 means two readString
            // calls.
            val size = parcel.readInt()
            repeat(size) {
                // valueOf throws IllegalArgumentException if a stored name matches no current enum
                // constant.
                add(CatalogAvailabilityType.valueOf(parcel.readString()!!))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(name)
        parcel.writeString(city)
        parcel.writeString(address)
        parcel.writeString(workTime)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isUltraCatalogAvailable) 1 else 0)
        parcel.writeInt(if (isDiscounterCatalogAvailable) 1 else 0)
        parcel.writeInt(if (isDeliveryCatalogAvailable) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isSelecting) 1 else 0)
        parcel.writeInt(availableCatalogs.size)
        availableCatalogs.forEach { parcel.writeString(it.name) }
    }

    override fun describeContents(): Int = 0

    /**
     * Parcelable requires a static field named CREATOR, which the companion name provides for Java
     * callers.
     */
    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store = Store(parcel)
        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }
}
