package disposable;

/**
 * Utility class to help create disposables.
 */
public abstract class Disposables {

    /**
     * Constructs a disposable by wrapping a Runnable instance
     *
     * @param run the runnable instance to wrap; must not be null
     * @return the new disposable instance
     */
    public static cb.b_2 fromRunnable(Runnable run) {
        // A null runnable is rejected here with "run is null", as the contract above requires.
        gb.b_2.e(run, "run is null");
        return new cb.e_2(run);
    }

    /**
     * Returns a new disposable wrapping a shared runnable.
     *
     * @return the new disposable instance
     */
    public static cb.b_2 empty() {
        // Each call returns a new disposable, though all of them wrap the same shared runnable.
        return fromRunnable(gb.a_2.b);
    }

    /**
     * Returns the shared singleton disposable.
     */
    public static cb.b_2 noOp() {
        // Unlike empty, this returns the same instance on every call.
        return fb.d_2.INSTANCE;
    }
}
