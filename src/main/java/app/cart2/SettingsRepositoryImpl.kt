/*
 * Supplies app settings and main-screen buttons from SwnnApi, running each call on the IO
 * dispatcher with the current user's imei, phone and shop. Settings are held in memory after a
 * successful fetch. getSettings returns the cached value unless forceUpdate is true, and
 * clearCache empties it so the next call fetches again. Buttons are fetched fresh on every call.
 */
package app.cart2

import app.user.UserInfoDelegate
import app.mapper.toButton
import app.mapper.toSettings
import repository.SettingsRepository
import gb.cydatra.domain.model.Settings
import gb.cydatra.domain.model.button.ButtonForMain
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SettingsRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SwnnApi,
    private val userInfoDelegate: UserInfoDelegate
) : SettingsRepository {

    private val userInfo: UserInfo by userInfoDelegate

    // Kept until clearCache() or a forced refresh
    private var cachedSettings: Settings? = null

    override suspend fun getSettings(forceUpdate: Boolean): Settings {
        return if (forceUpdate) {
            fetchSettings()
        } else {
            // With no cached value, this falls through to a network fetch, which also fills the
            // cache.
            cachedSettings ?: fetchSettings()
        }
    }

    private suspend fun fetchSettings(): Settings {
        val response = withContext(dispatcherIo) {
            api.getSettings(userInfo.imei, userInfo.phone, userInfo.shop)
        }
        if (!response.isSuccess) {
            // This exception carries only the message; no error code is set here.
            throw SwnnApiException(response.message)
        }
        // The cache is written only after a successful response, so a failed fetch leaves any
        // earlier cached settings in place.
        return response.settings.toSettings()
            .also { cachedSettings = it }
    }

    override suspend fun getButtonsForMain(): List<ButtonForMain> {
        val result = withContext(dispatcherIo) {
            api.getButtonsForMain(userInfo.imei, userInfo.phone, userInfo.shop)
        }
        if (!result.isSuccess) {
            throw SwnnApiException(result.message).setCode(result.errorCode)
        }
        // Each API button is converted with toButton in the same order.
        return result.buttons.map { it.toButton() }
    }

    override fun clearCache() {
        cachedSettings = null
    }

}
