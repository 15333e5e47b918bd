/*
 * Passes an informational message (a header, the text, their colours and an image URL) through an
 * Android Parcel by hand. writeToParcel writes the five nullable strings in declaration order, and
 * Creator.createFromParcel reads them back by position into the constructor, so both lists must
 * keep the same order.
 */
package gb.cydatra.model.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Информационное сообщение, требующее сигнализации пользователю
 */
data class InfoMessageDto (

    val header: String? = null,

    val headerColor: String? = null,

    val text: String? = null,

    val textColor: String? = null,

    val urlImage: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(header)
            writeString(headerColor)
            writeString(text)
            writeString(textColor)
            writeString(urlImage)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoMessageDto> = Creator()
    }

    class Creator : Parcelable.Creator<InfoMessageDto> {

        /**
         * Each readString result fills the next constructor parameter in turn, and a field written
         * as null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): InfoMessageDto {
            return InfoMessageDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InfoMessageDto?> {
            return arrayOfNulls(size)
        }
    }

}
