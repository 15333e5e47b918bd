package app.territory

import app.repository.TerritoryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TerritoryCleaner(
        private val dispatcherDefault: CoroutineDispatcher,
        private val territoryRepository: TerritoryRepository
) {

    /**
     * Switches to the injected dispatcher and returns whatever fetchUltraTerritories returns.
     */
    suspend fun clearTerritories() = withContext(dispatcherDefault) {
        territoryRepository.fetchUltraTerritories()
    }

}
