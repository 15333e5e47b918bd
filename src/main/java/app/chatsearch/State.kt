/*
 * Search state: loaded chats and contacts, paging progress, the active query, and the page count
 * that next-page requests build on.
 */
package app.chatsearch

import app.chatmedia.PagingState
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact

data class State(
    val chats: List<Chat> = emptyList(),
    val contacts: List<Contact> = emptyList(),
    val pagingState: PagingState = PagingState.EMPTY,
    val query: String = "",
    val pageCount: Int = 0
)
