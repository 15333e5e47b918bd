package paging

import app.chatmedia.PagingState

/**
 * What PagingReducer shows: the items loaded so far, where paging stands and the last page loaded.
 */
data class PagingViewState(
    val list: List<Any>,
    val pagingState: PagingState,
    val page: Int
)
