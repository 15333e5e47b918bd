/*
 * Runs territory selection by id through TerritoryRepository on the injected dispatcher, returning
 * the repository's result to the suspended caller.
 */
package app.territory

import app.repository.TerritoryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TerritorySelector(
        private val dispatcherDefault: CoroutineDispatcher,
        private val territoryRepository: TerritoryRepository
) {

    suspend fun selectTerritory(id: Int) = withContext(dispatcherDefault) {
        territoryRepository.selectTerritory(id)
    }

}
