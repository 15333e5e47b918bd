/*
 * Holds the inputs that buildChatItems turns into chat rows: messages, drafts, read position and
 * typing senders.
 */
package app.chat

import app.ui.util.Event
import gb.smartchat.library.entity.Message

data class ChatItemsInfo(
    val messages: List<Message>,
    val draft: List<Message>,
    val readOut: Long, // read message id
    val fullDataDown: Boolean,
    val typingSenderIds: List<String>,
    val withScrollTo: Event<*>? // should be WithScrollTo
)
