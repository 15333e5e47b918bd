/*
 * Immutable chat list screen state; each field defaults to an empty or zero value.
 */
package chatlist

import gb.smartchat.library.entity.Chat

data class ChatListState(
    val chatList: List<Chat> = emptyList(),
    val pagingState: PagingState = PagingState.EMPTY,
    val pageCount: Int = 0
) {
    override fun toString(): String =
        "State(chatList=$chatList, pagingState=$pagingState, pageCount=$pageCount)"
}
