package gb.smartchat.library.entity

import java.io.Serializable

/**
 * A mention of userId in a message text: the tag starts at offset and is length characters long.
 */
data class Mention(
    val userId: String,
    val offset: Int,
    val length: Int
) : Serializable
