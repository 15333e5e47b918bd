package app.repository

/**
 * Loads the territories (with their delivery costs and previous addresses) into the database and
 * selects the user's territory.
 */
interface TerritoryRepository {

    suspend fun fetchTerritories()

    suspend fun fetchTerritoriesWithFlag(isUltra: Boolean)

    suspend fun fetchUltraTerritories()

    suspend fun selectTerritory(territoryId: Int)
}
