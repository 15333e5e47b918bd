package gb.smartchat.library.entity

import java.io.Serializable

/**
 * A chat as the chat list shows it. Chats sort pinned first, then by their last message, newest
 * first.
 */
data class Chat(
    val id: Long,
    val name: String?,
    val avatar: String? = null,
    val users: List<User> = emptyList(),
    val lastMessage: Message? = null,
    val unreadCount: Int? = null,
    val pinned: Boolean? = null,
    val archived: Boolean? = null,
    val storeId: String? = null,
    val partnerIcon: String? = null,
    val agentName: String? = null
) : Serializable, Comparable<Chat> {

    val members: List<User>
        get() = users

    /**
     * The user's own read state; a user missing from the chat has read nothing.
     */
    fun readStateOf(userId: String): User =
        users.firstOrNull { it.id == userId } ?: User(id = userId)

    /**
     * The read info of the chat for the user: what the user has read, the newest message any other
     * member has read, and the chat's unread count.
     */
    fun readInfoOf(userId: String): ReadInfo = ReadInfo(
        readIn = readStateOf(userId).lastReadMessageId,
        readOut = users.filter { it.id != userId }.maxOfOrNull { it.lastReadMessageId } ?: 0,
        unreadCount = unreadCount ?: 0
    )

    /**
     * True when the newest message, unread by the user, mentions the user.
     */
    fun isMentioned(userId: String): Boolean {
        val message = lastMessage ?: return false
        return (unreadCount ?: 0) > 0 && !message.isSentBy(userId) &&
                message.mentions.orEmpty().any { it.userId == userId }
    }

    override fun compareTo(other: Chat): Int {
        val byPin = (other.pinned == true).compareTo(pinned == true)
        if (byPin != 0) return byPin
        val time = lastMessage?.createTime?.millis ?: 0L
        val otherTime = other.lastMessage?.createTime?.millis ?: 0L
        if (time != otherTime) return otherTime.compareTo(time)
        return other.id.compareTo(id)
    }
}
