package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Only the query id is sent; the JSON key comes from the annotation.
 */
data class DeleteSearchStringRequest(
    @SerializedName("ИдЗапросаПоиска") val searchQueryId: String,
)
