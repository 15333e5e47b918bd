/*
 * Parcelable delivery slot built either by Gson from JSON or by toDeliveryTime from
 * TimesOfDelivery's positional string lists.
 */
package gb.cydatra.model.pojo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryTime(
    @SerializedName("ДатаВремя") var dateTime:String,
    @SerializedName("Представление") var presentation:String,
    @SerializedName("ВремяХранения") var storageTime:String,
    @SerializedName("ДатаВремяОкончанияХранения") var endDateTime:String,
    @SerializedName("СтоимостьДоставки") var deliveryCost:String,
    @SerializedName("ОсталосьДоЗакрытияИнтервала") var leftTime:String
):Parcelable{

    /**
     * Excluded from the parcel, so after unparcelling it is back to the empty string and must be
     * set again on the receiving side.
     */
    @IgnoredOnParcel
    var timeInterval:String = ""
}

/**
 * Each entry is read by position as start, end, delivery cost and time left; absent positions
 * become empty strings.
 */
fun TimesOfDelivery.toDeliveryTime(): List<DeliveryTime> {
    // One DeliveryTime per entry, in the same order; presentation and storageTime are always left
    // empty by this conversion.
    return availableTimes.map { times ->
        DeliveryTime(
            dateTime = times.getOrNull(0) ?: "",
            presentation = "",
            storageTime = "",
            endDateTime = times.getOrNull(1) ?: "",
            deliveryCost = times.getOrNull(2) ?: "",
            leftTime = times.getOrNull(3) ?: "",
        )
    }
}
