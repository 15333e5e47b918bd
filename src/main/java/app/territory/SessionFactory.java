/*
 * Dagger factory producing a fresh TerritorySelector from a CoroutineDispatcher and a
 * TerritoryRepository supplied by its two providers.
 */
package app.territory;

import app.repository.TerritoryRepository;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionFactory implements dagger.internal.Factory {
    private final javax.inject.Provider clientProvider;
    private final javax.inject.Provider configProvider;

    public SessionFactory(javax.inject.Provider clientProvider, javax.inject.Provider configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static SessionFactory create(javax.inject.Provider clientProvider, javax.inject.Provider configProvider) {
        return new SessionFactory(clientProvider, configProvider);
    }

    /**
     * newInstance builds the selector straight from its two arguments, with no providers involved.
     */
    public static TerritorySelector newInstance(CoroutineDispatcher dispatcherDefault, TerritoryRepository config) {
        return new TerritorySelector(dispatcherDefault, config);
    }

    @Override
    public TerritorySelector get() {
        // Casts assume clientProvider yields the dispatcher and configProvider the repository; a
        // mismatch throws ClassCastException.
        return newInstance((CoroutineDispatcher) this.clientProvider.get(), (TerritoryRepository) this.configProvider.get());
    }
}
