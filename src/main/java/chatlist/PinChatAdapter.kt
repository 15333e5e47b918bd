/*
 * Forwards a chat's pin toggle to the view model's store as a PinChanged action.
 */
package chatlist

import gb.smartchat.library.entity.Chat

class PinChatAdapter(private val receiver: ChatsViewModel) : (Chat, Boolean) -> Unit {
    override fun invoke(chat: Chat, pinned: Boolean) {
        receiver.store.accept(ChatListAction.PinChanged(chat, pinned))
    }
}
