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
    public static io.reactivex.disposables.Disposable fromRunnable(Runnable run) {
        // A null runnable is rejected here with "run is null", as the contract above requires.
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(run, "run is null");
        return io.reactivex.disposables.Disposables.fromRunnable(run);
    }

    /**
     * Returns a new disposable wrapping a shared runnable.
     *
     * @return the new disposable instance
     */
    public static io.reactivex.disposables.Disposable empty() {
        // Each call returns a new disposable, though all of them wrap the same shared runnable.
        return fromRunnable(io.reactivex.internal.functions.Functions.EMPTY_RUNNABLE);
    }

    /**
     * Returns the shared singleton disposable.
     */
    public static io.reactivex.disposables.Disposable noOp() {
        // Unlike empty, this returns the same instance on every call.
        return io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
    }
}
