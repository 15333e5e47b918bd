package app.factory;

import app.catalog.CatalogRepository;

public final class TokenFactory implements l5.b_2 {
    private final oc.a_2 sessionProvider;

    public TokenFactory(oc.a_2 sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public SaveSortingUseCase get() {
        // sessionProvider must yield a CatalogRepository. Every call returns a new
        // SaveSortingUseCase sharing that repository.
        return newInstance((CatalogRepository) this.sessionProvider.get());
    }

    public static TokenFactory create(oc.a_2 sessionProvider) {
        return new TokenFactory(sessionProvider);
    }

    public static SaveSortingUseCase newInstance(CatalogRepository catalogSession) {
        return new SaveSortingUseCase(catalogSession);
    }
}
