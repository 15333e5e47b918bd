package app.chatmedia

/**
 * Where a paged file or search list stands: nothing loaded (EMPTY...), pages shown (DATA), the next
 * page under way (NEW_PAGE_PROGRESS) or every page loaded (FULL_DATA).
 */
enum class PagingState {
    EMPTY,
    EMPTY_PROGRESS,
    EMPTY_ERROR,
    DATA,
    NEW_PAGE_PROGRESS,
    FULL_DATA
}
