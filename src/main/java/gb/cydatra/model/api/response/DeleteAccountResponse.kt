/*
 * Gson maps a reply with an optional "Caption" string, extending BaseResponse.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(@SerializedName("Caption") val caption: String?) : BaseResponse()
