/*
 * Clears the settings repository cache. refresh, clear and invoke all do the same.
 */
package app.delivery4

import repository.SettingsRepository

class ClearSettingsUseCase(
    private val settingsRepository: SettingsRepository
) {
    fun refresh() {
        settingsRepository.clearCache()
    }

    fun clear() = refresh()

    operator fun invoke() = refresh()
}
