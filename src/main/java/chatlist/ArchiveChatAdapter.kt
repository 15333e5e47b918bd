/*
 * Forwards an archive toggle for a chat to the view model's store as a ChatArchived action.
 */
package chatlist

import gb.smartchat.library.entity.Chat

class ArchiveChatAdapter(private val receiver: ChatsViewModel) : (Chat, Boolean) -> Unit {
    override fun invoke(chat: Chat, archived: Boolean) {
        receiver.store.accept(ChatListAction.ChatArchived(chat, archived))
    }
}
