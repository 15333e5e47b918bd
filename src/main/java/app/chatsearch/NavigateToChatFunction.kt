/*
 * Opens the chat detail screen for the chosen chat with a slide transition on the search
 * fragment's parent fragment manager. The arguments carry the chat ID, the serialized chat and a
 * favorites flag set to false, under keys ChatDetailFragment reads back.
 */
package app.chatsearch

import android.os.Bundle
import app.chat.ChatDetailFragment
import app.ui.util.TransitionType
import app.ui.util.addFragment
import gb.smartchat.library.entity.Chat

internal class NavigateToChatFunction(private val fragment: ChatSearchFragment) : (Chat) -> Unit {
    override fun invoke(chat: Chat) {
        val parentFragmentManager = fragment.parentFragmentManager
        val chatDetailFragment = ChatDetailFragment()
        chatDetailFragment.arguments = Bundle().apply {
            putLong("arg_chat_id", chat.id)
            putSerializable("arg_chat", chat)
            putBoolean("arg_is_favorites_chat", false)
        }
        parentFragmentManager.addFragment(chatDetailFragment, navAnim = TransitionType.SLIDE)
    }
}
