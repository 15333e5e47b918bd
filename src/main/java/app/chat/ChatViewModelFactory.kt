/*
 * Builds a ChatViewModel for ViewModelProvider, taking its dependencies from the fragment's app
 * component. The application context is passed instead of the fragment's own context, so the view
 * model holds no reference to the fragment's context.
 */
package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Reads the fragment's userId and chat, so create must run after those are set.
 */
class ChatViewModelFactory(private val fragment: ChatDetailFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked: a ChatViewModel is returned whatever modelClass is asked for, so
        // this factory serves only ChatViewModel.
        @Suppress("UNCHECKED_CAST")
        return ChatViewModel(
            chatClient = fragment.appComponent().socketApi.value,
            userId = fragment.userId.value,
            chat = fragment.chat.value,
            currentUser = fragment.appComponent().userProfile,
            messageRepository = fragment.appComponent().httpApi,
            launchMode = fragment.appComponent().getLaunchMode(),
            downloadSource = fragment.appComponent().appPreferences.value,
            labelProvider = fragment.appComponent().resourceHelper.value,
            messageReadRelay = fragment.appComponent().messageReadRelay,
            messageSentRelay = fragment.appComponent().messageSentRelay,
            chatRemovedRelay = fragment.appComponent().chatRemovedRelay,
            appContext = fragment.requireContext().applicationContext
        ) as T
    }
}
