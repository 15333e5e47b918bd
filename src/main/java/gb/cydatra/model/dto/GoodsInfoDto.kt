/*
 * Holds four category flags for a goods item and passes them through an Android Parcel by hand.
 * writeToParcel stores each Boolean as an int, 1 or 0, and Creator.createFromParcel reads four
 * ints back in the same order, treating any non-zero value as true.
 */
package gb.cydatra.model.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Информация о принадлежности товара к категориям
 */
data class GoodsInfoDto(

    val isFromBonus: Boolean = false,

    val isFromAction: Boolean = false,

    val isFromCoupon: Boolean = false,

    val isFromHistory: Boolean = false

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The write order must match the constructor argument order in createFromParcel,
            // because the values are read back by position and swapping two lines would swap those
            // flags.
            writeInt(if (isFromBonus) 1 else 0)
            writeInt(if (isFromAction) 1 else 0)
            writeInt(if (isFromCoupon) 1 else 0)
            writeInt(if (isFromHistory) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsInfoDto> = Creator()
    }

    class Creator : Parcelable.Creator<GoodsInfoDto> {

        override fun createFromParcel(parcel: Parcel): GoodsInfoDto {
            return GoodsInfoDto(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GoodsInfoDto?> {
            return arrayOfNulls(size)
        }
    }

}
