/*
 * Maps a server string naming a menu item to a constant through getByValue, which returns null
 * when nothing matches, and parcels the constant by its name.
 */
package gb.cydatra.model.enums.informationblock

import android.os.Parcel
import android.os.Parcelable

/**
 * Пункт меню.
 */
enum class ButtonMenuItem(val value: String) : Parcelable {

    /**
     * История покупок.
     */
    ORDER_HISTORY("ИсторияПокупок"),

    /**
     * Уведомления.
     */
    NOTIFICATIONS("Уведомления"),

    /**
     * Промокоды.
     */
    PROMO_CODES("Промокоды"),

    /**
     * Отчеты.
     */
    REPORTS("Отчеты");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only name goes into the parcel; CREATOR rebuilds the constant with valueOf, which throws
        // on a name that no constant has.
        out.writeString(name)
    }

    companion object {

        /**
         * Строковое значение.
         *
         * @param value - строковое значение.
         */
        fun getByValue(value: String?) = values().find { it.value == value }

        @JvmField val CREATOR: Parcelable.Creator<ButtonMenuItem> = object : Parcelable.Creator<ButtonMenuItem> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ButtonMenuItem>(size)
        }
    }
}
