/*
 * Reads the lastShowUnavailableServicesDialog Long from the preferences repository afresh on each
 * access.
 */
package app.dialogs

import gb.cydatra.model.modelInterfaces.IPreferencesRepository

class LastUnavailableDialogReader(
    private val preferences: IPreferencesRepository
) {
    val lastShowUnavailableServicesDialog: Long
        get() = preferences.lastShowUnavailableServicesDialog
}
