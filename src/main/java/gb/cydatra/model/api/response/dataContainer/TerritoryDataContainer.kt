package gb.cydatra.model.api.response.dataContainer

import gb.cydatra.model.api.response.SimpleTerritory

/**
 * Контейнер с полем, содержащим массив торговых точек
 */
data class TerritoryDataContainer (

    var territories: List<SimpleTerritory>

)
