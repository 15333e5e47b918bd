/*
 * Holds two RxJava schedulers that are fixed at construction and returns them through getters.
 * SchedulersProvider supplies this type, and several presenter providers in this package take it
 * as input.
 */
package app.di2;

public class AppSchedulers implements Schedulers2 {

    private final io.reactivex.Scheduler primaryScheduler;
    private final io.reactivex.Scheduler secondaryScheduler;

    /**
     * No null check is made, so a null scheduler is stored and later returned unchanged by its
     * getter.
     */
    public AppSchedulers(io.reactivex.Scheduler primaryScheduler, io.reactivex.Scheduler secondaryScheduler) {

        this.primaryScheduler = primaryScheduler;
        this.secondaryScheduler = secondaryScheduler;
    }

    public io.reactivex.Scheduler getSecondaryScheduler() {
        return secondaryScheduler;
    }

    public io.reactivex.Scheduler getPrimaryScheduler() {
        return primaryScheduler;
    }
}
