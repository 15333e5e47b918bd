/*
 * Dagger Factory that builds a new SaveSortingUseCase on every get, from a provider that must
 * yield a CatalogRepository.
 */
package app.factory;

import repository.CatalogRepository;

public final class TokenFactory implements dagger.internal.Factory {
    private final javax.inject.Provider sessionProvider;

    public TokenFactory(javax.inject.Provider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public SaveSortingUseCase get() {
        return newInstance((CatalogRepository) this.sessionProvider.get());
    }

    public static TokenFactory create(javax.inject.Provider sessionProvider) {
        return new TokenFactory(sessionProvider);
    }

    /**
     * Builds the use case directly from a repository without going through the provider.
     */
    public static SaveSortingUseCase newInstance(CatalogRepository catalogSession) {
        return new SaveSortingUseCase(catalogSession);
    }
}
