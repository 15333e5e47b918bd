/*
 * Reduces a set-favorites response to FavoriteState, made of the vendor code plus the favorite
 * flag.
 */
package app.mapper

import gb.cydatra.domain.model.FavoriteState
import gb.cydatra.model.api.response.SetFavoritesResponse

fun SetFavoritesResponse.toFavoriteState(): FavoriteState {
    return FavoriteState(data.vendorCode, data.isFavorite)
}
