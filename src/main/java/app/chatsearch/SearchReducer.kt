/*
 * Runs the search state machine: each action and the current State give a new State. Network work
 * is never done here; it is requested through the side-effect listener as LoadPage. A new query
 * moves the state to EMPTY_PROGRESS. The first page then leads to EMPTY, DATA or EMPTY_ERROR.
 * Later pages cycle through DATA, NEW_PAGE_PROGRESS and back, until a short page gives FULL_DATA.
 */
package app.chatsearch

import app.chatmedia.PagingState
import dalbemex.MviViewModel

class SearchReducer : MviViewModel<SearchAction, State, SideEffect>(State()) {
    override fun reduce(
        state: State,
        action: SearchAction,
        sideEffectListener: (SideEffect) -> Unit
    ): State {
        var newState = state
        when (action) {
            is SearchAction.SubmitQuery -> {
                // Blank text resets everything to the defaults; repeating the current query
                // changes nothing, so no duplicate request starts.
                when {
                    action.text.isBlank() -> newState = State()
                    action.text != newState.query -> {
                        sideEffectListener(
                            SideEffect.LoadPage(
                                action.text,
                                1
                            )
                        )
                        // Chats and contacts from the old query stay in the state until the first
                        // page for the new query replaces them.
                        newState = newState.copy(
                            query = action.text,
                            pagingState = PagingState.EMPTY_PROGRESS
                        )
                    }
                }
            }
            is SearchAction.LoadNextPage -> {
                // More is requested only from DATA; for example, pageCount 2 requests page 3,
                // while any other state ignores the action.
                when (newState.pagingState) {
                    PagingState.DATA -> {
                        sideEffectListener(
                            SideEffect.LoadPage(
                                newState.query,
                                newState.pageCount + 1
                            )
                        )
                        newState =
                            newState.copy(pagingState = PagingState.NEW_PAGE_PROGRESS)
                    }
                    else -> {
                    }
                }
            }
            is SearchAction.NewPage -> {
                when (newState.pagingState) {
                    PagingState.EMPTY_PROGRESS -> {
                        if (action.chats.isEmpty() && action.contacts.isEmpty()) {
                            newState = newState.copy(
                                chats = emptyList(),
                                contacts = emptyList(),
                                pagingState = PagingState.EMPTY
                            )
                        } else {
                            newState = newState.copy(
                                chats = action.chats,
                                contacts = action.contacts,
                                pagingState = PagingState.DATA, pageCount = 1
                            )
                        }
                    }
                    PagingState.NEW_PAGE_PROGRESS -> {
                        newState =
                            // a page shorter than the page size is the last one
                            if (action.chats.size < 20) {
                                newState.copy(
                                    chats = newState.chats + action.chats,
                                    contacts = newState.contacts + action.contacts,
                                    pagingState = PagingState.FULL_DATA
                                )
                            } else {
                                newState.copy(
                                    chats = newState.chats + action.chats,
                                    contacts = newState.contacts + action.contacts,
                                    pageCount = newState.pageCount + 1,
                                    pagingState = PagingState.DATA
                                )
                            }
                    }
                    else -> {
                    }
                }
            }
            is SearchAction.PageError -> {
                newState = when (newState.pagingState) {
                    PagingState.EMPTY_PROGRESS -> {
                        newState.copy(pagingState = PagingState.EMPTY_ERROR)
                    }
                    // When a later page fails, the loaded items are kept and the state returns to
                    // DATA, so the next LoadNextPage asks for the same page again.
                    PagingState.NEW_PAGE_PROGRESS -> {
                        sideEffectListener(SideEffect.ErrorEvent(action.error))
                        newState.copy(pagingState = PagingState.DATA)
                    }
                    else -> {
                        // Errors that arrive in any other state leave the state unchanged.
                        return newState
                    }
                }
            }
        }
        return newState
    }
}
