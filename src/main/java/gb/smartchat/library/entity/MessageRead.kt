package gb.smartchat.library.entity

/**
 * A read receipt: contactId has read messageIds in chatId.
 */
data class MessageRead(
    val chatId: Long,
    val contactId: String,
    val messageIds: List<Long>
)
