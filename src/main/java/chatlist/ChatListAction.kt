/*
 * Each case is a plain value: the objects carry no data, and the data classes carry the chat,
 * message or receipt they concern and compare by value. ChatListFragment sends LoadNextPage and
 * Refresh. ChatsViewModel sends Refresh at start and after a failed archive call, NewMessage and
 * ChatAdded from its streams, and ChatsLoaded or LoadFailed when a page request ends.
 */
package chatlist

import gb.smartchat.library.entity.ChangedMessage
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.MessageRead

/**
 * Inputs of ChatListReducer: the user's actions, page answers and live chat events.
 */
sealed class ChatListAction {
    object LoadNextPage : ChatListAction()
    object Refresh : ChatListAction()
    object Unchanged : ChatListAction()
    object Ignored : ChatListAction()

    /**
     * Carries the error of a failed getChats request as it arrived.
     */
    data class LoadFailed(val error: Throwable) : ChatListAction()
    /**
     * One page's chats from getChats, requested PAGE_SIZE (20) at a time.
     */
    data class ChatsLoaded(val chats: List<Chat>) : ChatListAction()
    data class PinChanged(val chat: Chat, val isPinned: Boolean) : ChatListAction()
    data class ChatArchived(val chat: Chat, val archived: Boolean) : ChatListAction()
    data class NewMessage(val message: Message) : ChatListAction()
    data class MessagesRead(val receipt: MessageRead) : ChatListAction()
    data class MessageChanged(val changed: ChangedMessage) : ChatListAction()
    data class MessagesUpdated(val messages: List<Message>) : ChatListAction()
    data class UnreadCountChanged(val chatId: Long, val count: Int) : ChatListAction()
    /**
     * Sent only for the list that is not archived, from the new-chats stream.
     */
    data class ChatAdded(val chat: Chat) : ChatListAction()
    data class ChatUpdated(val chat: Chat, val updated: Boolean, val title: String?) : ChatListAction()
    data class ChatInserted(val chat: Chat, val target: Int, val animate: Boolean) : ChatListAction()
    data class ChatAppended(val chat: Chat) : ChatListAction()
    data class ChatReplaced(val chat: Chat) : ChatListAction()
    data class ParticipantsAdded(val chatId: Long, val contacts: List<Contact>) : ChatListAction()
    data class UserRemoved(val chatId: Long, val userId: List<String>) : ChatListAction()
    data class ChatDeleted(val chat: Chat) : ChatListAction()
    data class ChatGone(val chat: Chat) : ChatListAction()
}
