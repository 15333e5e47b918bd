package gb.smartchat.library.entity

import org.joda.time.DateTime

/**
 * An edit of a message that the server reports: the new text and mentions.
 */
data class ChangedMessage(
    val chatId: Long,
    val messageId: Long,
    val text: String?,
    val mentions: List<Mention>?,
    val lastModified: DateTime?
)
