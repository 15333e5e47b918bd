/*
 * Callback taking any number of untyped event arguments.
 */
package socket.events;

public interface EventListener {

    public void call(Object... args);
}
