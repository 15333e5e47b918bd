/*
 * Turns the server string for where an information block sits relative to the virtual card block
 * into a constant through getByValue, which returns null for null or unmatched input. Parcelling
 * uses the constant name, not value: writeToParcel writes name and CREATOR reads it back through
 * valueOf.
 */
package gb.cydatra.model.enums.informationblock

import android.os.Parcel
import android.os.Parcelable

private const val BEFORE_VC_VALUE = "ДоБлокаВиртуальнойКарты"
private const val AFTER_VC_VALUE = "ПослеБлокаВиртуальнойКарты"

/**
 * Расположение блока.
 */
enum class BlockPlacement(val value: String) : Parcelable {

    /**
     * Размещение информационного блока до блока виртуальной карты.
     */
    BEFORE_VIRTUAL_CARD(BEFORE_VC_VALUE),

    /**
     * Размещение информационного блока после блока виртуальной карты.
     */
    AFTER_VIRTUAL_CARD(AFTER_VC_VALUE);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        /**
         * Строковое значение.
         *
         * @param value - строковое значение.
         */
        fun getByValue(value: String?) = values().find { it.value == value }

        @JvmField val CREATOR: Parcelable.Creator<BlockPlacement> = object : Parcelable.Creator<BlockPlacement> {
            // valueOf throws when the parcel holds null or a name that no constant has.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<BlockPlacement>(size)
        }
    }
}
