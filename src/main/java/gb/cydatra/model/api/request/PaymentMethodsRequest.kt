/*
 * Gson request body carrying only the delivery type, for a payment-methods lookup.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class PaymentMethodsRequest(@SerializedName("ТипДоставки") val deliveryType: String)
