/*
 * Dagger factory that builds a new TerritoryCleaner from a CoroutineDispatcher and a
 * TerritoryRepository on every call to get, with no caching of the result.
 */
package app.territory;

import app.repository.TerritoryRepository;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ClientHelperFactory implements dagger.internal.Factory {
    private final javax.inject.Provider clientProvider;
    private final javax.inject.Provider configProvider;

    public ClientHelperFactory(javax.inject.Provider clientProvider, javax.inject.Provider configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static ClientHelperFactory create(javax.inject.Provider clientProvider, javax.inject.Provider configProvider) {
        return new ClientHelperFactory(clientProvider, configProvider);
    }

    public static TerritoryCleaner newInstance(CoroutineDispatcher dispatcherDefault, TerritoryRepository config) {
        return new TerritoryCleaner(dispatcherDefault, config);
    }

    @Override
    public TerritoryCleaner get() {
        // Each call asks both providers again; the casts require the dispatcher from
        // clientProvider and the repository from configProvider, or a ClassCastException is
        // thrown.
        return newInstance((CoroutineDispatcher) this.clientProvider.get(), (TerritoryRepository) this.configProvider.get());
    }
}
