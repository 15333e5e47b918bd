package app.chat

import android.net.Uri
import gb.smartchat.library.entity.ChangedMessage
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.ReadInfo
import gb.smartchat.library.entity.User

/**
 * Inputs of ChatUdfStore: what the screen, the socket and the loaders report. The store reduces
 * each into a new ChatState and may answer with ChatEvent2 effects.
 */
sealed class ChatEvent {

    object NoOp : ChatEvent()
    object Ignored : ChatEvent()
    object Empty : ChatEvent()

    // Messages from the socket or the server:
    data class IncomingMessage(val message: Message) : ChatEvent()
    data class MessageSent(val message: Message) : ChatEvent()
    data class MessageUpdated(val message: Message) : ChatEvent()
    data class MessageReplaced(val message: Message) : ChatEvent()
    data class MessageStatusChanged(val message: Message) : ChatEvent()
    data class MessageEdited(val changed: ChangedMessage) : ChatEvent()
    data class ReplaceMessages(val messages: List<Message>) : ChatEvent()

    // Paging: fromMessageId is the id the page was requested from (null for the newest part).
    data class PageLoaded(val messages: List<Message>, val fromMessageId: Long?) : ChatEvent()
    data class PageFailed(val error: Throwable, val fromMessageId: Long?) : ChatEvent()
    data class PageError(val error: Throwable) : ChatEvent()
    data class BottomPageLoaded(val messages: List<Message>) : ChatEvent()
    data class HighlightMessage(val messages: List<Message>, val messageId: Long) : ChatEvent()
    data class SetLoading(val loading: Boolean) : ChatEvent()
    data class ReadInfoLoaded(val readInfo: ReadInfo) : ChatEvent()
    object LoadNewerPage : ChatEvent()
    object LoadOlderPage : ChatEvent()
    object LoadBottom : ChatEvent()
    object RetryLoad : ChatEvent()
    object StopLoading : ChatEvent()
    object ReloadPage : ChatEvent()
    data class ScrollToQuoted(val messageId: Long) : ChatEvent()
    data class ScrollStateChanged(val value: Boolean) : ChatEvent()

    // Read state:
    data class ReadMessages(val ids: Collection<Long>) : ChatEvent()
    data class ReadUpTo(val message: Message) : ChatEvent()

    // Input and actions on items:
    data class TextChanged(val text: String) : ChatEvent()
    object Send : ChatEvent()
    object ClearInput : ChatEvent()
    object InputCleared : ChatEvent()
    object ClearDraftRequest : ChatEvent()
    data class ReplyToMessage(val message: Message) : ChatEvent()
    data class QuoteSet(val message: Message) : ChatEvent()
    object QuoteCleared : ChatEvent()
    data class ChatActionMessage(val message: Message) : ChatEvent()
    data class ChatActionUser(val user: User) : ChatEvent()
    data class FileClicked(val message: Message) : ChatEvent()
    data class UriPicked(val uri: Uri) : ChatEvent()

    /**
     * The picked file is uploaded; file is the server's path of it.
     */
    data class FileDownloaded(val file: String) : ChatEvent()

    // Others typing and the member list:
    data class UserTyping(val senderId: String) : ChatEvent()
    data class UserStoppedTyping(val senderId: String) : ChatEvent()
    data class ContactsSelected(val contacts: List<Contact>) : ChatEvent()
    data class UsersRemoved(val ids: List<String>) : ChatEvent()
}
