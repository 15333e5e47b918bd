package paging

/**
 * What PagingReducer asks of its owner: load a page (1-based), or show a next page's error.
 */
sealed class PagingSideEffect {
    data class ShowPage(val page: Int) : PagingSideEffect()
    data class ShowError(val error: Throwable) : PagingSideEffect()
}
