/*
 * Turns a ChatItemsInfo snapshot into the flat list of rows the chat screen shows, and finds the
 * row to scroll to. Messages come first, then drafts, but only when fullDataDown is set. A date
 * header goes before each change of day, and a Typing row always ends a non-empty list.
 */
package app.chat

import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.User
import org.joda.time.LocalDate

fun ChatItemsInfo.buildChatItems(
    userId: String,
    users: List<User>
): Pair<List<ChatItem>, ScrollTarget?> {
    if (messages.isEmpty()) {
        return emptyList<ChatItem>() to null
    }

    val chatItems = mutableListOf<ChatItem>()
    val withScrollTo = this.withScrollTo?.get() as WithScrollTo?

    var previousDate: LocalDate? = null
    // -1 means the scroll target has not been found among the appended rows.
    var apparentScrollIndex = -1

    // Part 1. Gather the message and report where `scrollTo` is found.
    messages.forEach { message ->
        val date = message.createTime.toLocalDate()
        // previousDate is shared with the draft loop, so a draft on the same day as the last
        // message gets no second header.
        if (date != null && date != previousDate) {
            chatItems += ChatItem.DateHeader(date)
            previousDate = date
        }

        val readOut = readOut

        val chatItem = when {
            // Own messages with an id above readOut are SENT, the rest RED; with readOut 10, id 12
            // is SENT and id 9 is RED.
            message.senderId == userId -> ChatItem.Msg.OwnMessage(
                message,
                if (message.id > readOut) ChatItem.Status.SENT else ChatItem.Status.RED
            )
            message.type == Message.Type.SYSTEM ->
                ChatItem.Msg.SystemMessage(message)
            else ->
                ChatItem.Msg.IncomingMessage(message)
        }
        chatItems += chatItem

        // Messages are matched by id, drafts below by clientId.
        if (withScrollTo != null && withScrollTo.message.id == message.id) {
            apparentScrollIndex = chatItems.lastIndex
        }
    }

    // Part 2. Gather the draft messages and report where `scrollTo` is found.
    if (fullDataDown) {
        draft.forEach { message ->
            val date = message.createTime.toLocalDate()
            if (date != null && date != previousDate) {
                chatItems += ChatItem.DateHeader(date)
                previousDate = date
            }

            chatItems += ChatItem.Msg.SendingMessage(message)

            if (withScrollTo != null && withScrollTo.message.clientId == message.clientId) {
                apparentScrollIndex = chatItems.lastIndex
            }
        }
    }

    // Part 3. Add the typing indicator to the tail of the list.
    if (apparentScrollIndex == chatItems.lastIndex) {
        // A target on the last row moves onto the Typing row appended next; with 6 rows, index 5
        // becomes 6.
        apparentScrollIndex++
    }

    val typingUsers = typingSenderIds.mapNotNull { id ->
        users.find { user -> user.id == id }
    }
    // The Typing row is always added, but with no users unless fullDataDown; unknown sender ids
    // are dropped.
    val typing = ChatItem.Typing(
        if (fullDataDown) typingUsers
        else emptyList()
    )
    chatItems += typing

    // Part 4. Pair the items with the scroll target, if any.
    val scrollTarget = if (apparentScrollIndex != -1 && withScrollTo != null) {
        ScrollTarget(
            apparentScrollIndex,
            withScrollTo.fake,
            withScrollTo.isUp
        )
    } else {
        null
    }

    return chatItems to scrollTarget
}
