package gb.smartchat.library.entity

import java.io.Serializable

/**
 * A person the user can start a chat with; contacts come grouped by store (see Group).
 */
data class Contact(
    val id: String,
    val name: String?,
    val avatar: String?,
    val lastName: String?,
    val storeId: String?,
    val role: User.Role?,
    val storeName: String?
) : Serializable
