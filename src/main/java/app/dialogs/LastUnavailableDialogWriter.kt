/*
 * Writes the given Long to the preferences repository's lastShowUnavailableServicesDialog
 * property; reading is done by a separate class.
 */
package app.dialogs

import gb.cydatra.model.modelInterfaces.IPreferencesRepository

class LastUnavailableDialogWriter(
    private val preferences: IPreferencesRepository
) {
    fun setLastShowUnavailableServicesDialog(timestamp: Long) {
        preferences.lastShowUnavailableServicesDialog = timestamp
    }
}
