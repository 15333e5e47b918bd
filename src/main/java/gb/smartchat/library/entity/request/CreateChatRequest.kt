package gb.smartchat.library.entity.request

/**
 * Body of the request that creates a group chat of the given members in a store; photoUrl is
 * null for a group without an avatar.
 */
data class CreateChatRequest(
    val name: String,
    val storeId: String?,
    val userIds: List<String>,
    val photoUrl: String?
)
