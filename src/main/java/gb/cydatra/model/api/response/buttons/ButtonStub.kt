/*
 * Carries a server-described button (visibility flag, caption, text, fill and border colors,
 * target URL), deserialized by Gson from Cyrillic JSON keys and flattened into an Android Parcel
 * so it can pass between components. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep: the boolean goes first as an int, then the five strings in constructor order.
 */
package gb.cydatra.model.api.response.buttons

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ButtonStub(
    @SerializedName("РазмещатьКнопку")
    val isAvailable: Boolean,
    @SerializedName("Текст")
    val name: String?,
    @SerializedName("ЦветТекста")
    val colorText: String?,
    @SerializedName("ЦветКнопки")
    val colorButton: String?,
    @SerializedName("ЦветРамкиКнопки")
    val colorBorderButton: String?,
    @SerializedName("УРЛКнопки")
    val url: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonStub> = object : Parcelable.Creator<ButtonStub> {
            override fun createFromParcel(parcel: Parcel): ButtonStub {
                // Reads values back in write order, so reordering either side puts strings into
                // the wrong fields. A null url makes the !! throw NullPointerException.
                return ButtonStub(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ButtonStub?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(colorText)
        parcel.writeString(colorButton)
        parcel.writeString(colorBorderButton)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }
}
