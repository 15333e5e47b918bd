/*
 * Wraps a list of ShopCoordinateResponse items in one mutable field.
 */
package gb.cydatra.model.api.response.dataContainer

import gb.cydatra.model.api.response.ShopCoordinateResponse

data class CoordinatesDataContainer(
    var coordinates: List<ShopCoordinateResponse>
)
