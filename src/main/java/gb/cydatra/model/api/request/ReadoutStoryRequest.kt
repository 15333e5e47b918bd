/*
 * Gson request body naming a story document reference and the delivery type.
 */
package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

data class ReadoutStoryRequest(
    @SerializedName("ТипДоставки") var deliveryType: String,
    @SerializedName("Документ") var storyRef: String
)
