/*
 * Lists purchase delivery kinds, each with an Int code and, except ALL, a Russian server string.
 * fromValue and fromType invert these mappings and fall back to ALL for anything unmatched.
 * Instances cross a Parcel by constant name.
 */
package gb.cydatra.model.enums

import android.os.Parcel
import android.os.Parcelable

enum class PurchaseDeliveryType(val type: Int) : Parcelable {

    ALL(0),
    STORE(1),
    DELIVERY(2),
    POSTAMAT(3);

    fun isDelivery(): Boolean = this == DELIVERY

    fun isPostamat(): Boolean = this == POSTAMAT

    fun isStore(): Boolean = this == STORE

    /**
     * ALL has no server string and returns null.
     */
    fun queryServerValue(): String? {
        return when (this) {
            STORE -> "Дискаунтер"
            POSTAMAT -> "Продуктомат"
            DELIVERY -> "Доставка"
            else -> null
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseDeliveryType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PurchaseDeliveryType>(size)
        }

        @JvmStatic
        fun fromValue(value: String): PurchaseDeliveryType {
            // Each branch compares against queryServerValue(), so the labels live in one place.
            // "Доставка" gives DELIVERY, and unknown text gives ALL.
            return when (value) {
                STORE.queryServerValue() -> STORE
                DELIVERY.queryServerValue() -> DELIVERY
                POSTAMAT.queryServerValue() -> POSTAMAT
                else -> ALL
            }
        }

        @JvmStatic
        fun fromType(type: Int): PurchaseDeliveryType {
            // Code 0 and unknown codes such as 9 both give ALL. Code 2 gives DELIVERY.
            return when (type) {
                ALL.type -> ALL
                STORE.type -> STORE
                DELIVERY.type -> DELIVERY
                POSTAMAT.type -> POSTAMAT
                else -> ALL
            }
        }
    }
}
