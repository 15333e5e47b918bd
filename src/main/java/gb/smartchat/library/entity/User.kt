package gb.smartchat.library.entity

import java.io.Serializable

/**
 * A chat member. lastReadMessageId is the id of the newest message this member has read in the
 * chat the user list belongs to.
 */
data class User(
    val id: String,
    val name: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
    val role: Role? = null,
    val lastReadMessageId: Long = 0
) : Serializable {

    enum class Role {
        CREATOR,
        ADMIN,
        MEMBER
    }
}
