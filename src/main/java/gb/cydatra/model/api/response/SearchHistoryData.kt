/*
 * Gson model of one stored search query and its identifier.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps null for any
 * key the JSON omits.
 */
data class SearchHistoryData(
    @SerializedName(value = "Текст")
    var searchQuery: String? = null,
    @SerializedName(value = "Идентификатор")
    var searchQueryId: String? = null
)
