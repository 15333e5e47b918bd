/*
 * Holds an order's details as Gson reads them from JSON, and lets Android pass them between
 * components as a Parcelable. writeToParcel writes the twelve fields in declaration order, and the
 * private Parcel constructor reads them back in that same order, so the two must always be changed
 * together. CREATOR is exposed as a static field through @JvmField, which is where the Android
 * framework looks for the Creator that rebuilds instances.
 */
package gb.cydatra.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderInfo(
        @SerializedName("МассивЗаказов")
        val orderIdList: List<String> = listOf(),
        @SerializedName("ТипДоставки")
        val deliveryType: String = "",
        @SerializedName("Интервал")
        val time: String = "",
        @SerializedName("ТекстСообщения")
        val message: String = "",
        @SerializedName("ИмяПолучателя")
        val personName: String = "",
        @SerializedName("ТелефонПолучателя")
        val personPhone: Long = 0L,
        @SerializedName("Адрес")
        val address: String = "",
        @SerializedName("СпособОплаты")
        val paymentMethod: String = "",
        @SerializedName("СуммаЗаказа")
        val orderSum: Double = 0.0,
        @SerializedName("УрлОплаты")
        val paymentUrl: String = "",
        @SerializedName("СтатусЗаказа")
        val orderStatus: String = "",
        @SerializedName("СтоимостьДоставки")
        val deliveryCost: Double = 0.0
) : Parcelable {

    /**
     * Each read must match the type and position of its write: reading a String where a Long was
     * written would shift every later field.
     */
    private constructor(orderInfoParcel: Parcel) : this(
            orderInfoParcel.createStringArrayList()!!,
            orderInfoParcel.readString()!!,
            orderInfoParcel.readString()!!,
            orderInfoParcel.readString()!!,
            orderInfoParcel.readString()!!,
            orderInfoParcel.readLong(),
            orderInfoParcel.readString()!!,
            orderInfoParcel.readString()!!,
            orderInfoParcel.readDouble(),
            orderInfoParcel.readString()!!,
            orderInfoParcel.readString()!!,
            orderInfoParcel.readDouble()
    )

    override fun describeContents(): Int = 0

    /**
     * flags is not consulted, so every field is written the same way in every context.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(orderIdList)
        out.writeString(deliveryType)
        out.writeString(time)
        out.writeString(message)
        out.writeString(personName)
        out.writeLong(personPhone)
        out.writeString(address)
        out.writeString(paymentMethod)
        out.writeDouble(orderSum)
        out.writeString(paymentUrl)
        out.writeString(orderStatus)
        out.writeDouble(deliveryCost)
    }

    /**
     * createFromParcel delegates to the private constructor, which stays reachable here because
     * Creator is nested inside OrderInfo.
     */
    class Creator : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo = OrderInfo(parcel)

        /**
         * Returns an array of nulls of the requested length, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<OrderInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfo> = Creator()
    }
}
