/*
 * Reads the response's "Data" array as a list of URL strings.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class UrlsForBrowserResponse(
    @SerializedName("Data")
    val urls: List<String>
) : BaseResponse()
