/*
 * Reads and writes login, password, server base URL and geocoder URL in SharedPreferences. Setters
 * share one editor created at construction. Each getter falls back to a built-in default when its
 * key was never stored.
 */
package gb.cydatra.model.repository

import android.content.SharedPreferences

class ConfigRepository(
    private val shared: SharedPreferences,
) {

    companion object {
        private const val LOGIN = "login"
        private const val PASSWORD = "password"
        private const val BASE_URL = "base_url"
        private const val GEOCODER_URL = "geocoder_url"
    }

    /**
     * One editor is created once and reused, so every setter stages its value on it and then calls
     * apply, which writes in the background.
     */
    private val editor: SharedPreferences.Editor = shared.edit()

    fun setLogin(login: String) {
        editor.putString(LOGIN, login).apply()
    }

    fun setPassword(password: String) {
        editor.putString(PASSWORD, password).apply()
    }

    fun setSwnnBaseUrl(url: String) {
        editor.putString(BASE_URL, url).apply()
    }

    fun setGeocoderUrl(url: String) {
        editor.putString(GEOCODER_URL, url).apply()
    }

    /**
     * getString returns the stored value or the given default, so these getters return a default
     * until the matching setter has run.
     */
    fun getLogin(): String = shared.getString(LOGIN, "auto").toString()

    fun getPassword(): String = shared.getString(PASSWORD, "<default-password>").toString()

    fun getSwnnBaseUrl(): String = shared.getString(BASE_URL, "https://shop.example/WS/hs/").toString()

    fun getGeocoderUrl(): String = shared.getString(GEOCODER_URL, "https://geocode-maps.yandex.ru/").toString()
}
