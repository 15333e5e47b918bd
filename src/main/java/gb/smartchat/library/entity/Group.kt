package gb.smartchat.library.entity

import java.io.Serializable

/**
 * A named group of contacts, as the contact list and the chat search return them.
 */
data class Group(
    val id: Long,
    val name: String?,
    val contacts: List<Contact> = emptyList()
) : Serializable
