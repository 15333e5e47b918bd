/*
 * Provider that builds a new SearchCountUseCase on every get() call from two supplied
 * dependencies. The first supplier must yield a DispatcherDefault and the second an ApiService,
 * because get() casts their results in that order.
 */
package app.factory2;

import repository.ApiService;
import dispatch.DispatcherDefault;
import inject.Provider;
import supply.InstanceSupplier;

public final class SessionFactory
        implements Provider {
    private final InstanceSupplier firstProvider;
    private final InstanceSupplier secondProvider;

    public SessionFactory(InstanceSupplier provider, InstanceSupplier provider2) {
        firstProvider = provider;
        secondProvider = provider2;
    }

    public static SessionFactory of(InstanceSupplier provider, InstanceSupplier provider2) {
        return new SessionFactory(provider, provider2);
    }

    public static SearchCountUseCase create(DispatcherDefault dispatcherDefault, ApiService apiService) {
        return new SearchCountUseCase(dispatcherDefault, apiService);
    }

    @Override
    public SearchCountUseCase get() {
        // A wrong type from either supplier fails here with a ClassCastException.
        return create((DispatcherDefault) firstProvider.get(), (ApiService) secondProvider.get());
    }
}
