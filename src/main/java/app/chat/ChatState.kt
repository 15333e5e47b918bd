/*
 * Holds one immutable snapshot of the chat screen: the chat, its users and read info, loaded and
 * draft messages, paging and loading flags, composer text, attachment state, typing senders,
 * mentions and a pending scroll anchor.
 */
package app.chat

import app.ui.util.Event as ScrollAnchorEffect
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.ReadInfo
import gb.smartchat.library.entity.User

/**
 * Because this is a data class, equals and copy cover every constructor property, so changing any
 * one field yields a new state that is not equal to the old one.
 */
data class ChatState(
    val chat: Chat,
    val users: List<User>,
    val readInfo: ReadInfo,
    val messages: List<Message> = emptyList(),
    val draft: List<Message> = emptyList(),
    val pagingState: PagingState = PagingState.EMPTY,
    val currentText: String = "",
    val anchorMessage: Message? = null,
    val highlightMessage: Message? = null,
    val attachmentState: AttachmentState = AttachmentState.Empty,
    val isLoadingOlder: Boolean = false,
    val isLoadingNewer: Boolean = false,
    val isAtBottom: Boolean = false,
    val isEditable: Boolean = true,
    val isMuted: Boolean = false,
    val typingSenderIds: List<String> = emptyList(),
    val scrollAnchor: ScrollAnchorEffect<WithScrollTo>? = null,
    val isScrolling: Boolean = false,
    val mentions: List<User> = emptyList(),
) {
    // Deliberately empty instead of the generated field listing.
    override fun toString(): String {
        return ""
    }
}
