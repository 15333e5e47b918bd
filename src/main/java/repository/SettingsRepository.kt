/*
 * Suspending loads of the settings and the main screen buttons; only clearCache is a plain call.
 */
package repository

import gb.cydatra.domain.model.button.ButtonForMain
import gb.cydatra.domain.model.Settings

interface SettingsRepository {

    suspend fun getSettings(forceUpdate: Boolean): Settings

    suspend fun getButtonsForMain(): List<ButtonForMain>

    fun clearCache()
}
