/*
 * Inputs to SearchReducer: text submissions, next-page requests, and the success or failure of the
 * page loads run by ChatSearchViewModel.
 */
package app.chatsearch

import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact

sealed class SearchAction {
    data class SubmitQuery(val text: String) : SearchAction()

    object LoadNextPage : SearchAction()

    data class NewPage(
        val pageNumber: Int,
        val chats: List<Chat>,
        val contacts: List<Contact>
    ) : SearchAction()

    data class PageError(val error: Throwable) : SearchAction()
}
