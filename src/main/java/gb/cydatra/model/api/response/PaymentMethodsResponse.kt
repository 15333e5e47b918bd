/*
 * Gson maps the reply's "Data" array to a list, empty when absent.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

class PaymentMethodsResponse(@SerializedName("Data")
                             val data: List<PaymentMethod> = emptyList()) : BaseResponse()
