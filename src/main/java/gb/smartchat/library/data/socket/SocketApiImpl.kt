package gb.smartchat.library.data.socket

import com.google.gson.Gson
import com.google.gson.JsonObject
import gb.smartchat.library.entity.ChangedMessage
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.MessageRead
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * The chat's socket.io events as a stream. The socket connects on subscription and disconnects
 * when the last subscriber leaves. Event payloads are JSON objects read with the shared Gson.
 */
class SocketApiImpl(private val socket: Socket, private val gson: Gson) {

    /**
     * All events, or with chatId only the chat events of that chat (connection events always).
     */
    fun observeEvents(chatId: Long?): Observable<SocketEvent> =
        Observable.create<SocketEvent> { emitter ->
            val listeners = mapOf(
                Socket.EVENT_CONNECTING to Emitter.Listener { emitter.onNext(SocketEvent.Connecting) },
                Socket.EVENT_CONNECT to Emitter.Listener { emitter.onNext(SocketEvent.Connected) },
                Socket.EVENT_DISCONNECT to Emitter.Listener { emitter.onNext(SocketEvent.Disconnected) },
                Socket.EVENT_RECONNECTING to Emitter.Listener { emitter.onNext(SocketEvent.Reconnecting) },
                Socket.EVENT_CONNECT_ERROR to Emitter.Listener { args -> emitter.onNext(SocketEvent.Failure(args.toError())) },
                Socket.EVENT_ERROR to Emitter.Listener { args -> emitter.onNext(SocketEvent.Failure(args.toError())) },
                EVENT_NEW_MESSAGE to listener(emitter, chatId) {
                    val message = gson.fromJson(it, Message::class.java)
                    SocketEvent.NewMessage(message) to message.chatId
                },
                EVENT_TYPING to listener(emitter, chatId) {
                    val json = gson.fromJson(it, JsonObject::class.java)
                    val typingChatId = json.get("chatId").asLong
                    SocketEvent.Typing(typingChatId, json.get("senderId").asString) to typingChatId
                },
                EVENT_MESSAGE_READ to listener(emitter, chatId) {
                    val read = gson.fromJson(it, MessageRead::class.java)
                    SocketEvent.MessageRead(read) to read.chatId
                },
                EVENT_MESSAGE_CHANGE to listener(emitter, chatId) {
                    val changed = gson.fromJson(it, ChangedMessage::class.java)
                    SocketEvent.MessageChanged(changed) to changed.chatId
                },
                EVENT_MESSAGE_DELETE to listener(emitter, chatId) {
                    val messages = gson.fromJson(it, Array<Message>::class.java).toList()
                    SocketEvent.MessageDeleted(messages) to messages.firstOrNull()?.chatId
                },
                EVENT_CHAT_CHANGE to listener(emitter, chatId) {
                    val chat = gson.fromJson(it, Chat::class.java)
                    SocketEvent.ChatChanged(chat) to chat.id
                }
            )
            listeners.forEach { (event, listener) -> socket.on(event, listener) }
            emitter.setCancellable {
                listeners.forEach { (event, listener) -> socket.off(event, listener) }
                socket.disconnect()
            }
            socket.connect()
        }.share()

    /**
     * Sends the user's message; the server stores it and sends it to every member of its chat,
     * the sender too, as EVENT_NEW_MESSAGE.
     */
    fun sendMessage(message: Message) {
        socket.emit(EVENT_SEND_MESSAGE, JSONObject(gson.toJson(message)))
    }

    /**
     * A listener that reads the event's first argument (JSON) with read, which returns the event
     * and the chat it belongs to; events of other chats than chatId are dropped, unreadable ones
     * are reported as Failure.
     */
    private fun listener(
        emitter: ObservableEmitter<SocketEvent>,
        chatId: Long?,
        read: (String) -> Pair<SocketEvent, Long?>
    ) = Emitter.Listener { args ->
        val payload = args.firstOrNull()?.toString() ?: return@Listener
        val (event, eventChatId) = try {
            read(payload)
        } catch (e: RuntimeException) {
            emitter.onNext(SocketEvent.Failure(e))
            return@Listener
        }
        if (chatId == null || eventChatId == null || eventChatId == chatId) {
            emitter.onNext(event)
        }
    }

    private fun Array<out Any?>.toError(): Throwable =
        firstOrNull() as? Throwable ?: RuntimeException(firstOrNull()?.toString() ?: "socket error")

    companion object {
        const val EVENT_NEW_MESSAGE = "message:new"
        const val EVENT_SEND_MESSAGE = "message:send"
        const val EVENT_TYPING = "typing"
        const val EVENT_MESSAGE_READ = "message:read"
        const val EVENT_MESSAGE_CHANGE = "message:change"
        const val EVENT_MESSAGE_DELETE = "message:delete"
        const val EVENT_CHAT_CHANGE = "chat:change"
    }
}
