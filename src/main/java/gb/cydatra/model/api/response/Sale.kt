/*
 * Describes one sale that Gson builds from fixed JSON keys, and implements Parcelable so it can be
 * passed through an Intent or Bundle. A Parcel stores no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the same ten properties in the same order and with the same
 * types.
 */
package gb.cydatra.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Sale(
    @SerializedName("Адрес")
    val address: String,
    @SerializedName("НомерДокумента")
    val documentNumber: String,
    @SerializedName("ДатаПродажи")
    val deliveryDate: String?,
    @SerializedName("Долгота")
    var longitude: Float,
    @SerializedName("Широта")
    var latitude: Float,
    @SerializedName("КонецИнтервала")
    val periodEnd: String?,
    @SerializedName("СпособПолученияЗаказа")
    val deliveryType: String,
    @SerializedName("СсылкаНаПродажу")
    val saleRef: String,
    @SerializedName("Сумма")
    val orderCost: Float,
    @SerializedName("КоличествоТоваров")
    val count: Int
):Parcelable {

    /**
     * Nullable strings such as deliveryDate and periodEnd go through writeString, which accepts
     * null, so the reader gets null back.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(address)
        p.writeString(documentNumber)
        p.writeString(deliveryDate)
        p.writeFloat(longitude)
        p.writeFloat(latitude)
        p.writeString(periodEnd)
        p.writeString(deliveryType)
        p.writeString(saleRef)
        p.writeFloat(orderCost)
        p.writeInt(count)
    }

    /**
     * Zero marks that the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Sale> {
        override fun createFromParcel(parcel: Parcel): Sale {
            // Reads back in write order; the !! on the four non-null strings throws
            // NullPointerException if null was written there.
            return Sale(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt()
            )
        }

        /**
         * Returns a Sale array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<Sale?> {
            return arrayOfNulls(size)
        }
    }
}
