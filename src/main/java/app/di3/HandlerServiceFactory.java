package app.di3;

import app.data.InformationBlockDataSource;
import md.g0_2;
import oc.a_2;

/**
 * Builds a new HandlerService on every get(); this class caches nothing.
 */
public final class HandlerServiceFactory implements l5.b_2 {
    private final a_2 firstProvider;

    private final a_2 secondProvider;

    public HandlerServiceFactory(a_2 firstProvider, a_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static HandlerServiceFactory create(a_2 firstProvider,
                                               a_2 secondProvider) {
        return new HandlerServiceFactory(firstProvider, secondProvider);
    }

    public static HandlerService provide(g0_2 firstItem,
                                         InformationBlockDataSource secondItem) {
        return new HandlerService(firstItem, secondItem);
    }

    @Override
    public HandlerService get() {
        // The argument order in create must match provide: first a g0_2, then an
        // InformationBlockDataSource, or the casts throw.
        return provide((g0_2) firstProvider.get(), (InformationBlockDataSource) secondProvider.get());
    }
}
