package app.chat.list

/**
 * What the contact picker is for: the members of a new group, or members added to an open chat.
 */
enum class ChatMode {
    CREATE_GROUP,
    ADD_MEMBERS
}
