/*
 * Runs TerritoryRepository territory fetches on the injected dispatcher; setActive returns
 * whatever fetchTerritoriesWithFlag gives for the flag.
 */
package app.territory

import app.repository.TerritoryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TerritoryFetcher(
        private val dispatcherDefault: CoroutineDispatcher,
        private val territoryRepository: TerritoryRepository
) {

    /**
     * Callers suspend until the repository call finishes on that dispatcher.
     */
    suspend fun fetch() = withContext(dispatcherDefault) {
        territoryRepository.fetchTerritories()
    }

    suspend fun setActive(isActive: Boolean) = withContext(dispatcherDefault) {
        territoryRepository.fetchTerritoriesWithFlag(isActive)
    }

}
