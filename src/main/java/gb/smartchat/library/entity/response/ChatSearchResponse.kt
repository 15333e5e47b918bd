package gb.smartchat.library.entity.response

import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Group

/**
 * Chats found by a search and the contacts found, grouped.
 */
data class ChatSearchResponse(
    val chats: List<Chat>,
    val contacts: List<Group>
)
