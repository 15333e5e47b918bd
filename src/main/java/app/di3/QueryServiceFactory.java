package app.di3;

import app.data.AppEventsRepository;
import md.j0_2;
import oc.a_2;

/**
 * Builds a new SendAppEventUseCase on every get(); this class caches nothing.
 */
public final class QueryServiceFactory implements l5.b_2 {
    private final a_2 firstProvider;

    private final a_2 secondProvider;

    public QueryServiceFactory(a_2 firstProvider, a_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static QueryServiceFactory create(a_2 firstProvider,
                                             a_2 secondProvider) {
        return new QueryServiceFactory(firstProvider, secondProvider);
    }

    public static SendAppEventUseCase provide(j0_2 firstItem, AppEventsRepository secondItem) {
        return new SendAppEventUseCase(firstItem, secondItem);
    }

    @Override
    public SendAppEventUseCase get() {
        // The argument order in create must match provide: first a j0_2, then an
        // AppEventsRepository, or the casts throw.
        return provide((j0_2) firstProvider.get(), (AppEventsRepository) secondProvider.get());
    }
}
