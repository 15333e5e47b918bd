package app.chat

import repository.SettingsRepository
import gb.smartchat.library.entity.StoreInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Who the user is in the chat (the settings' user id) and the stores the user can chat with: the
 * user's current store, when the settings allow the support chat; none otherwise.
 */
class GetUserIdWithStoreInfoUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val settingsRepository: SettingsRepository
) {

    suspend fun getUserIdWithStoreInfo(): Pair<String, List<StoreInfo>> = withContext(dispatcherDefault) {
        val settings = settingsRepository.getSettings(false)
        val stores = if (settings.availableChatSupport && settings.storeId.isNotEmpty()) {
            listOf(StoreInfo(settings.storeId, settings.storeName, settings.territoryName, null, null, null))
        } else {
            emptyList()
        }
        settings.userId to stores
    }
}
