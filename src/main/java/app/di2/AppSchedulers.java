package app.di2;

/**
 * Immutable pair of schedulers. Neither is checked for null, so the getters return whatever was
 * passed in.
 */
public class AppSchedulers {

    private final za.u_2 primaryScheduler;
    private final za.u_2 secondaryScheduler;

    public AppSchedulers(za.u_2 primaryScheduler, za.u_2 secondaryScheduler) {

        this.primaryScheduler = primaryScheduler;
        this.secondaryScheduler = secondaryScheduler;
    }

    public za.u_2 getSecondaryScheduler() {
        return secondaryScheduler;
    }

    public za.u_2 getPrimaryScheduler() {
        return primaryScheduler;
    }
}
