package gb.smartchat.library.entity.request

/**
 * Body of the request that sets the user's display name in the chat.
 */
data class UsernameRequest(val name: String)
