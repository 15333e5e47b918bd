/*
 * Builds the screen's view model from dependencies taken from the owning CreateGroupFragment and
 * its chat view model, together with a new CreateChatStore created for the fragment's mode.
 */
package app.chat.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class CreateChatViewModelFactory constructor(val container: CreateGroupFragment) :
    ViewModelProvider.Factory {

    /**
     * modelClass is ignored: a LoadState is always built and cast to T unchecked, so callers must
     * ask for LoadState. Both the store and the view model receive the same mode value.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoadState(
            storeInfo = container.storeInfo.value,
            store = container.chat.value,
            httpApi = container.chatViewModel.value.httpApi,
            reduxStore = CreateChatStore(container.mode.value), labelProvider = container.chatViewModel.value.resourceHelper.value,
            chatChangedRelay = container.chatViewModel.value.chatChangedRelay,
            chatCreatedRelay = container.chatViewModel.value.chatCreatedRelay,
            contactRelay = container.chatViewModel.value.contactRelay,
            mode = container.mode.value
        ) as T
    }
}
