/*
 * Gson-read pair of a photo string and its preview string.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class PhotosContainer(
        @SerializedName("Фотография") val photo: String,
        @SerializedName("Превью") val preview: String
)
