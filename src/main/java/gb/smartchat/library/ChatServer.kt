package gb.smartchat.library

import android.content.Context

/**
 * Where the chat server is: the setting PREF_BASE_URL of the preferences PREFS (a test or the
 * start command points it at the chat server stand-in), else DEFAULT_BASE_URL.
 */
object ChatServer {
    const val PREFS = "smart_chat"
    const val PREF_BASE_URL = "base_url"
    private const val DEFAULT_BASE_URL = "http://localhost:8090/"

    fun baseUrl(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(PREF_BASE_URL, null) ?: DEFAULT_BASE_URL
}
