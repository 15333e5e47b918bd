/*
 * Keeps a PersonContact in preferences as Gson JSON text, writing it on save and parsing it back
 * with the same Gson instance on load.
 */
package app.api.features

import com.google.gson.Gson
import gb.cydatra.model.PersonContact
import gb.cydatra.model.modelInterfaces.IPreferencesRepository

class AnotherPersonContactStore(
    private val preferences: IPreferencesRepository,
    private val gson: Gson
) {

    fun saveAnotherPersonContact(contact: PersonContact) {
        preferences.setAnotherPersonContact(gson.toJson(contact))
    }

    fun loadAnotherPersonContact() =
        gson.fromJson(
            preferences.getAnotherPersonContact(),
            PersonContact::class.java
        )
}
