/*
 * Holds the two buttons of a server response, a cancel caption and a captioned URL button, mapped
 * by Gson and made Parcelable. The nested UrlButton is written inline into the parent's parcel
 * rather than as a separate Parcelable. So ResponseButtons.CREATOR reads it by calling
 * UrlButton.createFromParcel at the same position.
 */
package gb.cydatra.model.api.response.buttons

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseButtons(
    @SerializedName("btCancel")
    var cancel: String,
    @SerializedName("btUrl")
    var urlButton: UrlButton
) : Parcelable {
    data class UrlButton(
        @SerializedName("caption")
        var caption: String,
        @SerializedName("URL")
        var url: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(caption)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR, so this companion becomes the static CREATOR field that Android looks up.
         * Both strings are asserted non-null, so a null caption or url throws.
         */
        companion object CREATOR : Parcelable.Creator<UrlButton> {
            override fun createFromParcel(parcel: Parcel): UrlButton {
                return UrlButton(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UrlButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseButtons> {
        override fun createFromParcel(parcel: Parcel): ResponseButtons {
            // cancel is read before the nested caption and url, mirroring writeToParcel.
            return ResponseButtons(
                parcel.readString()!!,
                UrlButton.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResponseButtons?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cancel)
        urlButton.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
