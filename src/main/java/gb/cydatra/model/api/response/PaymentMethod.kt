/*
 * Pairs a payment value with its display text; isPaymentOnline is true only for one exact value
 * string.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
        @SerializedName("Значение")
        var value: String = "",
        @SerializedName("Представление")
        var presentation: String = ""
) {
    fun isPaymentOnline(): Boolean {
        return this.value == "КартойОнлайн"
    }
}
