/*
 * Reads one article's vendor code together with the flag that says whether it is in favorites.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class FavoritesData(
    @SerializedName("Артикул")
    val vendorCode: String,
    @SerializedName("Избранное")
    val isFavorite: Boolean
)
