package gb.smartchat.library

/**
 * How the chat was opened. ServiceChat: from the app's main screen, to talk to the user's stores.
 */
enum class LaunchMode {
    ServiceChat
}
