/*
 * Names the section a good was opened from, each with a Russian label. The companion object itself
 * is the Parcelable creator, so Java sees it as the static CREATOR field.
 */
package gb.cydatra.model.enums

import android.os.Parcel
import android.os.Parcelable

enum class GoodSection(val value: String) : Parcelable {
    CATALOG("Каталог"),
    CART("Корзина"),
    BARCODE("ШтрихКод"),
    GIFT("Подарок"),
    SEARCH("Поиск"),
    MAIN("Главная"),
    ORDER_PRODUCT("ТоварыЗаказов"),
    STORY("Сторис");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GoodSection> {
        /**
         * Restores the constant from the name writeToParcel wrote. valueOf throws on a name that
         * matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<GoodSection>(size)
    }
}
