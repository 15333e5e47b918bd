/*
 * Pairs each total row kind with a Russian display label. Instances cross a Parcel by constant
 * name, and fromValue maps a label back to its constant.
 */
package gb.cydatra.model.enums

import android.os.Parcel
import android.os.Parcelable

enum class CalculationTotalType(val value: String) : Parcelable {
    CART_SUM("Сумма корзины"),
    ECONOMY("Экономия"),
    DELIVERY("Доставка"),
    PROMO_CODE("Скидка по промокоду");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalculationTotalType> {
            // Reads the constant name that writeToParcel stored. valueOf throws if no constant has
            // that name, and !! throws on a null string.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<CalculationTotalType>(size)
        }

        @JvmStatic
        fun fromValue(value: String): CalculationTotalType? {
            // Linear search by label, not by name. For example "Доставка" gives DELIVERY, and any
            // unknown label gives null.
            return CalculationTotalType.values().firstOrNull { it.value == value }
        }
    }
}
