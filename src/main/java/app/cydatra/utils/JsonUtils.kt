/*
 * Converts a Gson JSON tree into the given class using a new Gson instance, returning null instead
 * of throwing.
 */
package app.cydatra.utils

import com.google.gson.Gson
import com.google.gson.JsonElement

fun JsonElement.parseJson(classOfT: Class<*>): Any? {
    try {
        val gson = Gson()
        return gson.fromJson(this, classOfT)
    } catch (e: Exception) {
        // a parse failure yields null
    }
    return null
}
