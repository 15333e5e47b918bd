package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * The property is named id, but its JSON key differs from the address requests.
 */
data class DeleteUserStore(
    @SerializedName("Дискаунтер") val id: String,
)
