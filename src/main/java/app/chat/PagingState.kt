package app.chat

/**
 * Where the message pages of a chat stand: nothing loaded (EMPTY...), pages shown (DATA), older
 * (UP) or newer (DOWN) pages, both, the read info, a part around one message (SPECIFIC_PART) or
 * the newest messages (BOTTOM) under way.
 */
enum class PagingState {
    EMPTY,
    EMPTY_PROGRESS,
    EMPTY_ERROR,
    DATA,
    NEW_PAGE_UP_PROGRESS,
    NEW_PAGE_DOWN_PROGRESS,
    NEW_PAGE_UP_DOWN_PROGRESS,
    READ_INFO_PROGRESS,
    SPECIFIC_PART_PROGRESS,
    BOTTOM_PROGRESS
}
