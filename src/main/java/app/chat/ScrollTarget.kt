package app.chat

/**
 * The list position to scroll to after the items are rebuilt, with the flags of the WithScrollTo
 * that asked for it.
 */
data class ScrollTarget(
    val index: Int,
    val fake: Boolean,
    val isUp: Boolean
)
