/*
 * Dagger factory that builds a new HandlerService on each get call from a CoroutineDispatcher and
 * an InformationBlockDataSource, each fetched from its provider at that moment.
 */
package app.di3;

import app.domain.InformationBlockDataSource;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class HandlerServiceFactory implements dagger.internal.Factory {
    /**
     * Supplies the dispatcher; it is asked again on every get call rather than cached here.
     */
    private final Provider firstProvider;

    private final Provider secondProvider;

    public HandlerServiceFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static HandlerServiceFactory create(Provider firstProvider,
                                               Provider secondProvider) {
        return new HandlerServiceFactory(firstProvider, secondProvider);
    }

    /**
     * Builds the service from already resolved values; get delegates here after resolving both
     * providers.
     */
    public static HandlerService provide(CoroutineDispatcher firstItem,
                                         InformationBlockDataSource secondItem) {
        return new HandlerService(firstItem, secondItem);
    }

    @Override
    public HandlerService get() {
        // The argument order in create must match provide: first a CoroutineDispatcher, then an
        // InformationBlockDataSource, or the casts throw.
        return provide((CoroutineDispatcher) firstProvider.get(), (InformationBlockDataSource) secondProvider.get());
    }
}
