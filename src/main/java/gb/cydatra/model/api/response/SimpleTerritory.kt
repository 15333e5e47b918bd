/*
 * Describes a territory by code, name, home-delivery flag and ordering position, each bound from a
 * Cyrillic JSON key.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class SimpleTerritory(
    @SerializedName("Код") val code: Int,
    @SerializedName("Наименование") val name: String,
    @SerializedName("ДоступнаДоставкаНаДом") val deliveryAvailable: Boolean,
    @SerializedName("Порядок") val position: Int
)
