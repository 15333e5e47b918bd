package gb.smartchat.library.entity

import java.io.Serializable

/**
 * The chat user's own profile.
 */
data class UserProfile(
    val id: String,
    val name: String?,
    val avatar: String?
) : Serializable
