/*
 * Rows of the search list: section headers followed by chat or contact entries.
 */
package app.chatsearch

sealed class SearchListItem {
    data class Header(val name: String) : SearchListItem()

    data class Chat(val chat: gb.smartchat.library.entity.Chat) : SearchListItem()

    data class Contact(val contact: gb.smartchat.library.entity.Contact) : SearchListItem()
}
