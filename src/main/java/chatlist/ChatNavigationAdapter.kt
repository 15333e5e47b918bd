/*
 * Opens the detail screen for a chat by adding a ChatDetailFragment through the host fragment's
 * parent manager with a slide transition. The chat is passed in the arguments both as its id and
 * as a serialized object, and it is marked as not the favorites chat.
 */
package chatlist

import android.os.Bundle
import app.chat.ChatDetailFragment
import gb.smartchat.library.entity.Chat
import app.ui.util.TransitionType
import app.ui.util.addFragment

class ChatNavigationAdapter(private val receiver: ChatListFragment) : (Chat) -> Unit {
    override fun invoke(chat: Chat) {
        receiver.parentFragmentManager.addFragment(
            fragment = ChatDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong("arg_chat_id", chat.id)
                    putSerializable("arg_chat", chat)
                    putBoolean("arg_is_favorites_chat", false)
                }
            },
            navAnim = TransitionType.SLIDE
        )
    }
}
