/*
 * Defines the closed set of rows a chat contact list can show: selectable contacts, groups, an
 * error with optional action, and a placeholder.
 */
package app.chat.list

import gb.smartchat.library.entity.Contact

sealed class ChatItem {
    data class SelectableContact(val contact: Contact, val isSelected: Boolean) : ChatItem()
    data class Group(val group: gb.smartchat.library.entity.Group) : ChatItem()

    data class Error(
        val message: String?,
        val action: String?,
        val tag: String? = "error retry tag"
    ) : ChatItem()

    object PlaceholderItem : ChatItem()
}
