/*
 * Gson envelope that carries one SalesHistory under the Data key, next to a success flag.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Declares its own Success field and mutable properties rather than extending BaseResponse.
 */
data class SalesHistoryResponse(@SerializedName("Success")
    var isSuccess: Boolean, @SerializedName("Data")
    var dataContainer: SalesHistory)
