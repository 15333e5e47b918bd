/*
 * A sorting option with an integer code and a name, made Parcelable by hand.
 */
package gb.cydatra.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SortingItem(
    val code: Int,
    val name: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes code then name; createFromParcel must read them in this same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(code)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<SortingItem> {
        override fun createFromParcel(parcel: Parcel): SortingItem {
            return SortingItem(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SortingItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortingItem> = Creator()
    }
}
