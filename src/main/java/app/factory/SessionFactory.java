/*
 * Dagger Factory that builds a new GetSavedSortingUseCase on every get, from a provider that must
 * yield a CatalogRepository.
 */
package app.factory;

import repository.CatalogRepository;

public final class SessionFactory implements dagger.internal.Factory {
    private final javax.inject.Provider sessionProvider;

    public SessionFactory(javax.inject.Provider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public GetSavedSortingUseCase get() {
        // The cast fails here if the provider yields anything other than a CatalogRepository.
        return newInstance((CatalogRepository) this.sessionProvider.get());
    }

    public static SessionFactory create(javax.inject.Provider sessionProvider) {
        return new SessionFactory(sessionProvider);
    }

    public static GetSavedSortingUseCase newInstance(CatalogRepository catalogSession) {
        return new GetSavedSortingUseCase(catalogSession);
    }
}
