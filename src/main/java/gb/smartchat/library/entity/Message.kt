package gb.smartchat.library.entity

import org.joda.time.DateTime
import java.io.Serializable

/**
 * A chat message. clientId is set by the sending device, so a message still being sent (id -1)
 * is matched with its echo from the server by it.
 */
data class Message(
    val id: Long,
    val chatId: Long,
    val senderId: String?,
    val clientId: String?,
    val text: String?,
    val createTime: DateTime,
    val type: Type? = Type.USER,
    val lastModified: DateTime? = null,
    val quotedMessage: QuotedMessage? = null,
    val file: File? = null,
    val mentions: List<Mention>? = null,
    val user: User? = null
) : Serializable {

    enum class Type {
        USER,
        SYSTEM
    }

    /**
     * The time shown for the message.
     */
    val time: DateTime
        get() = createTime

    fun isSentBy(userId: String): Boolean = senderId == userId

    fun isByMe(userId: String): Boolean = isSentBy(userId)
}
