/*
 * Requests from SearchReducer that ChatSearchViewModel carries out: page loads and error notices.
 */
package app.chatsearch

sealed class SideEffect {
    data class LoadPage(val query: String, val pageCount: Int) : SideEffect()

    data class ErrorEvent(val error: Throwable) : SideEffect()
}
