/*
 * Dagger factory that makes a new SendAppEventUseCase each time get is called, combining a
 * CoroutineScope and an AppEventsRepository fetched from its two providers.
 */
package app.di3;

import app.data.AppEventsRepository;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

public final class QueryServiceFactory implements dagger.internal.Factory {
    /**
     * Supplies the scope; each get call asks it again rather than caching the result.
     */
    private final Provider firstProvider;

    private final Provider secondProvider;

    public QueryServiceFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static QueryServiceFactory create(Provider firstProvider,
                                             Provider secondProvider) {
        return new QueryServiceFactory(firstProvider, secondProvider);
    }

    /**
     * Builds the use case from already resolved values; get delegates here after resolving both
     * providers.
     */
    public static SendAppEventUseCase provide(CoroutineScope firstItem, AppEventsRepository secondItem) {
        return new SendAppEventUseCase(firstItem, secondItem);
    }

    @Override
    public SendAppEventUseCase get() {
        // The argument order in create must match provide: first a CoroutineScope, then an
        // AppEventsRepository, or the casts throw.
        return provide((CoroutineScope) firstProvider.get(), (AppEventsRepository) secondProvider.get());
    }
}
