/*
 * Returns an empty string wherever JSONObject.getString would throw JSONException.
 */
package app.extensions

import org.json.JSONException
import org.json.JSONObject

fun JSONObject.getStringOrEmpty(key: String): String {
    return try {
        getString(key)
    } catch (e: JSONException) {
        ""
    }
}
