/*
 * Offers several entry points to one settings read. invoke, execute and getSettings each delegate
 * to loadSettings and return whatever the repository returns.
 */
package app.delivery4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SettingsRepository

class GetSettingsUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val settingsRepository: SettingsRepository
) {

    /**
     * Runs the repository read on the injected dispatcher and passes force through unchanged.
     */
    suspend fun loadSettings(force: Boolean) = withContext(dispatcherDefault) {
        return@withContext settingsRepository.getSettings(force)
    }

    suspend operator fun invoke(force: Boolean) = loadSettings(force)

    /**
     * needLocalSync is passed to loadSettings as its force flag.
     */
    suspend fun execute(needLocalSync: Boolean) = loadSettings(needLocalSync)

    suspend fun getSettings(force: Boolean) = loadSettings(force)
}
