/*
 * Carries an optional list of sorting items, plus the screen they belong to, through a Parcel. The
 * list is written as a presence flag (0 for null, 1 for present), then its size and each item, and
 * the SortingScreen goes last as its constant name. createFromParcel reads the same sequence back.
 */
package gb.cydatra.ui.screen.catalog.productslist.sorting

import android.os.Parcel
import android.os.Parcelable
import gb.cydatra.domain.model.SortingItem
import sorting.SortingScreen

data class SortingPayload(
    val sortingItems: List<SortingItem>?,
    val screen:SortingScreen
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(sortingItems == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(sortingItems.size)

            sortingItems.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(screen.name)

    }

    companion object CREATOR : Parcelable.Creator<SortingPayload> {
        override fun createFromParcel(parcel: Parcel): SortingPayload {
            // Reading the flag first keeps null and empty apart: null writes only 0, while an
            // empty list writes 1 then 0.
            val sortingItems = if(parcel.readInt() == 0) null else {
                List(parcel.readInt()) {
                    SortingItem.CREATOR.createFromParcel(parcel)
                }
            }

            // valueOf throws IllegalArgumentException if the stored name matches no SortingScreen
            // constant.
            val screen = SortingScreen.valueOf(parcel.readString()!!)

            return SortingPayload(sortingItems,screen)
        }

        override fun newArray(size: Int): Array<SortingPayload?> {
            return arrayOfNulls(size)
        }
    }
}
