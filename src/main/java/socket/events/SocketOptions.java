/*
 * Socket.IO manager options with automatic reconnection switched on by default.
 */
package socket.events;

public class SocketOptions extends io.socket.client.Manager.Options {

    {
        reconnection = true;
    }
}
