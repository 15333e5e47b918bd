package gb.cydatra.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Sends the address id under the same key that ChangeUserAddress uses.
 */
data class DeleteUserDelivery(
    @SerializedName("ИдентификаторАдреса") val id: String,
)
