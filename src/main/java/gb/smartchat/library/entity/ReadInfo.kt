package gb.smartchat.library.entity

/**
 * Read state of one chat for the user: the last message the user has read, the newest message the
 * others have read (readOut), and the count of messages the user has not read.
 */
data class ReadInfo(
    val readIn: Long,
    val readOut: Long,
    val unreadCount: Int
)
