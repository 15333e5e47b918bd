package socket.events;

public abstract class Subscriptions {

    /**
     * Registers the listener for the event on the emitter.
     *
     * @return a subscription that removes the listener again
     */
    public static Subscription subscribe(final dc.a_2 emitter, final String event, final dc.a_2.a_3 listener) {
        // The emitter, event and listener are captured so that unsubscribe removes exactly this
        // registration.
        emitter.e(event, listener);
        return new Subscription() {
            @Override
            public void unsubscribe() {
                // Removal uses the same event name and listener instance passed to subscribe.
                emitter.d(event, listener);
            }
        };
    }

    public interface Subscription {

        void unsubscribe();
    }
}
