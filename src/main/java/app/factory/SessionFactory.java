package app.factory;

import app.catalog.CatalogRepository;

public final class SessionFactory implements l5.b_2 {
    private final oc.a_2 sessionProvider;

    public SessionFactory(oc.a_2 sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public GetSavedSortingUseCase get() {
        // sessionProvider must yield a CatalogRepository. Each call builds a new
        // GetSavedSortingUseCase, and a wrong binding fails at this cast.
        return newInstance((CatalogRepository) this.sessionProvider.get());
    }

    public static SessionFactory create(oc.a_2 sessionProvider) {
        return new SessionFactory(sessionProvider);
    }

    public static GetSavedSortingUseCase newInstance(CatalogRepository catalogSession) {
        return new GetSavedSortingUseCase(catalogSession);
    }
}
