package socket.events;

public class SocketOptions extends cc.c_2.k_2 {

    /**
     * Reconnection stays on unless this is set to false.
     */
    public boolean reconnection = true;
}
