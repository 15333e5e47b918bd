/*
 * Models each item the chat socket stream carries: four payload-free connection-state singletons,
 * one data class per parsed server event, and Failure, which SocketApiImpl emits for socket errors
 * and for payloads that fail to parse. Because the class is sealed, a when over it can be
 * exhaustive.
 */
package gb.smartchat.library.data.socket

import gb.smartchat.library.entity.ChangedMessage
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.MessageRead

/**
 * What the chat socket reports: the connection's state and the server's chat events.
 */
sealed class SocketEvent {
    object Connecting : SocketEvent()
    object Connected : SocketEvent()
    object Disconnected : SocketEvent()
    object Reconnecting : SocketEvent()

    data class NewMessage(val message: Message) : SocketEvent()
    data class Typing(val chatId: Long, val senderId: String) : SocketEvent()
    /**
     * The entity type is fully qualified because inside this sealed class the bare name
     * MessageRead resolves to this nested class, not to the imported entity.
     */
    data class MessageRead(val messageRead: gb.smartchat.library.entity.MessageRead) : SocketEvent()
    data class MessageChanged(val changedMessage: ChangedMessage) : SocketEvent()
    data class MessageDeleted(val messages: List<Message>) : SocketEvent()
    data class ChatChanged(val chat: Chat) : SocketEvent()
    data class Failure(val error: Throwable) : SocketEvent()
}
