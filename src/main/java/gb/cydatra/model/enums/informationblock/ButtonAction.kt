/*
 * Maps the server string for what an information block button does to a constant through
 * getByValue, which gives null for null or for any string no constant carries. Parcelling stores
 * the constant name, so writeToParcel and CREATOR stay paired even if the value strings change.
 */
package gb.cydatra.model.enums.informationblock

import android.os.Parcel
import android.os.Parcelable

/**
 * Действие кнопки.
 */
enum class ButtonAction(val value: String) : Parcelable {

    /**
     * Открыть браузер.
     */
    OPEN_BROWSER("ПереходПоСсылкеСОткрытиемБраузера"),

    /**
     * Открыть вебвью.
     */
    OPEN_WEBVIEW("ПереходПоСсылкеСОткрытиемВебВью"),

    /**
     * Открыть боттомшит с фото.
     */
    OPEN_BOTTOMSHEET("ОткрытьБоттомШитСФото"),

    /**
     * Открыть кабинет.
     */
    OPEN_PROFILE("ПерейтиВПунктМенюКабинета"),

    /**
     * Открыть шеринг приложения.
     */
    OPEN_SHARE("ПоделитьсяПриложением");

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

        @JvmField val CREATOR: Parcelable.Creator<ButtonAction> = object : Parcelable.Creator<ButtonAction> {
            // Reads the name written by writeToParcel; a null or unknown name makes the !! or
            // valueOf throw.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ButtonAction>(size)
        }
    }
}
