package app.di2;

/**
 * The pair of Rx schedulers that presenters and interactors receive: work is subscribed on the
 * primary scheduler and results are observed on the secondary one, the main thread.
 * switchThread() and getMainThread() name the same two schedulers for RxPresenter's transformers.
 */
public interface Schedulers2 {

    io.reactivex.Scheduler getPrimaryScheduler();

    io.reactivex.Scheduler getSecondaryScheduler();

    default io.reactivex.Scheduler switchThread() {
        return getPrimaryScheduler();
    }

    default io.reactivex.Scheduler getMainThread() {
        return getSecondaryScheduler();
    }
}
