/*
 * Holds a shop's coordinates and address; latitude alone is a var, so it can be reassigned after
 * parsing.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class ShopCoordinateResponse(
    @SerializedName("ГеографическаяШирота") var latitude: Double,
    @SerializedName("ГеографическаяДолгота") val longitude: Double,
    @SerializedName("ФактАдрес") val address: String
)
