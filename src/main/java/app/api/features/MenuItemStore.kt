/*
 * Reads and writes the current menu item name through the preferences repository and adds no logic
 * of its own.
 */
package app.api.features

import gb.cydatra.model.modelInterfaces.IPreferencesRepository

class MenuItemStore(
    private val preferences: IPreferencesRepository
) {
    fun setCurrentMenuItem(menuItem: String) {
        preferences.setCurrentMenuItem(menuItem)
    }

    fun getCurrentMenuItem(): String {
        return preferences.getCurrentMenuItem()
    }
}
