package gb.smartchat.library.entity

import java.io.Serializable

/**
 * The part of a quoted message that travels with the quoting one.
 */
data class QuotedMessage(
    val messageId: Long,
    val text: String?,
    val senderId: String?,
    val file: File?,
    val user: User? = null
) : Serializable
