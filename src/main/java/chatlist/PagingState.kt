package chatlist

/**
 * Where a paged list stands: nothing loaded (EMPTY...), some pages shown (DATA), a reload
 * (REFRESH) or the next page (NEW_PAGE_PROGRESS) under way, or every page loaded (FULL_DATA).
 */
enum class PagingState {
    EMPTY,
    EMPTY_PROGRESS,
    EMPTY_ERROR,
    DATA,
    REFRESH,
    NEW_PAGE_PROGRESS,
    FULL_DATA
}
