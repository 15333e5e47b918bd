package app.delivery4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SettingsRepository

class GetSettingsUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val settingsRepository: SettingsRepository
) {

    /**
     * Runs the repository read on the injected dispatcher and passes cached through unchanged.
     */
    suspend fun loadSettings(cached: Boolean) = withContext(dispatcherDefault) {
        return@withContext settingsRepository.getSettings(cached)
    }
}
