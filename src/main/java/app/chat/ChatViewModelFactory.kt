package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Reads the fragment's userId, chat and chat params, so create must run after those are set.
 */
class ChatViewModelFactory(private val fragment: ChatDetailFragment) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds a ChatViewModel, so request only ChatViewModel from
     * this factory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ChatViewModel(
            chatClient = fragment.appComponent().chatClient,
            userId = fragment.userId.value,
            chat = fragment.chat.value,
            currentUser = fragment.appComponent().currentUser,
            clientComponent = fragment.appComponent().clientComponent.value,
            messageRepository = fragment.appComponent().messageRepository(),
            params = fragment.chatParams(),
            downloadSource = fragment.appComponent().downloadSource.value,
            labelProvider = fragment.appComponent().labelProvider.value,
            messageReadRelay = fragment.appComponent().messageReadRelay.value,
            messageSentRelay = fragment.appComponent().messageSentRelay.value,
            chatRemovedRelay = fragment.appComponent().chatRemovedRelay.value
        ) as T
    }
}
