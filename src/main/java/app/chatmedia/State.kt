/*
 * Holds the loaded files, the paging state and the page count.
 */
package app.chatmedia

import gb.smartchat.library.entity.File

data class State(
    val list: List<File> = emptyList(),
    val pagingState: PagingState = PagingState.EMPTY,
    val pageCount: Int = 0
)
