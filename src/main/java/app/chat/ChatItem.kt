package app.chat

import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.User
import org.joda.time.LocalDate

/**
 * Rows of the conversation: a day header, a message (own with its status, incoming, system, or
 * still being sent) and the typing indicator at the end.
 */
sealed class ChatItem {

    data class DateHeader(val date: LocalDate) : ChatItem()

    sealed class Msg(open val message: Message) : ChatItem() {
        data class OwnMessage(override val message: Message, val status: Status) : Msg(message)
        data class IncomingMessage(override val message: Message) : Msg(message)
        data class SystemMessage(override val message: Message) : Msg(message)
        data class SendingMessage(override val message: Message) : Msg(message)
    }

    data class Typing(val users: List<User>) : ChatItem()

    /**
     * SENT: not yet read by the others; RED: read.
     */
    enum class Status {
        SENT,
        RED
    }
}
