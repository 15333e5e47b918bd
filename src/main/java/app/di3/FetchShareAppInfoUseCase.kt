package app.di3

import app.api.features.ShareAppService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The text to share the app with (with an invite link when the server gives a promo code),
 * requested for the screen the user shares from.
 */
class FetchShareAppInfoUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val shareAppService: ShareAppService
) {

    suspend fun fetchShareAppInfo(screenName: String): String =
        withContext(dispatcher) { shareAppService.shareApp(screenName).blockingGet() }
}
