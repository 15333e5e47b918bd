package socket.events;

public abstract class Subscriptions {

    /**
     * Registers the listener for the event on the emitter.
     *
     * @return a subscription that removes the listener again
     */
    public static Subscription subscribe(final io.socket.emitter.Emitter emitter, final String event, final io.socket.emitter.Emitter.Listener listener) {
        // The emitter, event and listener are captured so that unsubscribe removes exactly this
        // registration.
        emitter.on(event, listener);
        return new Subscription() {
            @Override
            public void unsubscribe() {
                // Removal uses the same event name and listener instance passed to subscribe.
                emitter.off(event, listener);
            }
        };
    }

    public interface Subscription {

        void unsubscribe();
    }
}
