/*
 * Dagger factory that builds a new TerritoryFetcher from a CoroutineDispatcher and a
 * TerritoryRepository, both taken from its two providers each time get is called.
 */
package app.territory;

import app.repository.TerritoryRepository;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ClientConfigFactory implements dagger.internal.Factory {
    private final javax.inject.Provider clientProvider;
    private final javax.inject.Provider configProvider;

    public ClientConfigFactory(javax.inject.Provider clientProvider, javax.inject.Provider configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static ClientConfigFactory create(javax.inject.Provider clientProvider, javax.inject.Provider configProvider) {
        return new ClientConfigFactory(clientProvider, configProvider);
    }

    public static TerritoryFetcher newInstance(CoroutineDispatcher dispatcherDefault, TerritoryRepository config) {
        return new TerritoryFetcher(dispatcherDefault, config);
    }

    @Override
    public TerritoryFetcher get() {
        // The providers are untyped, so the casts assume clientProvider supplies the dispatcher
        // and configProvider the repository; any other type fails here with ClassCastException.
        return newInstance((CoroutineDispatcher) this.clientProvider.get(), (TerritoryRepository) this.configProvider.get());
    }
}
