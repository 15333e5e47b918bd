/*
 * Gson envelope pairing a Success flag with a SalesContainer under Data.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class SaleResponse(

    @SerializedName("Success")
    var isSuccess: Boolean,
    @SerializedName("Data")
    var dataContainer: SalesContainer
)
