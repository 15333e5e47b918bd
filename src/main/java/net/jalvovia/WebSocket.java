package net.jalvovia;

import okio.ByteString;

/**
 * Contract for sending text or bytes and closing with a code and reason; the factory opens sockets
 * from a request.
 */
public interface WebSocket {
    boolean sendText(String text);

    boolean sendBytes(ByteString string);

    boolean close(int code, String reason);

    interface WebSocketFactory {
        WebSocket newWebSocket(HttpRequest httpRequest, ChatListState chatListState);
    }
}
