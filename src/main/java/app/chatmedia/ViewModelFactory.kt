/*
 * Builds a ChatMediaViewModel from the fragment's chat id, media flag and token, plus services
 * taken from the chat view model.
 */
package app.chatmedia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(
    private val fragment: FileListFragment
) : ViewModelProvider.Factory {
    /**
     * Each call builds a new MediaReducer, so view models made by this factory never share store
     * state.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = (ChatMediaViewModel(
        chatId = fragment.chatId,
        isMedia = fragment.isMedia,
        authToken = fragment.token,
        httpApi = fragment.chatViewModel.httpApi,
        resourceManager = fragment.chatViewModel.resourceHelper.value,
        store = MediaReducer(),
        downloadHelper = fragment.chatViewModel.appPreferences.value
    ) as T)
}
