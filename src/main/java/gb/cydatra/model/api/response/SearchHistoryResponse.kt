/*
 * Gson response that carries the search history list under Data; the list is null when that key is
 * absent.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class SearchHistoryResponse(
    @SerializedName("Data")
    val searchHistory: List<SearchHistoryData>? = null
) : BaseResponse()
