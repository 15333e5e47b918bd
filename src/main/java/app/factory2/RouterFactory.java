/*
 * Provider that builds a new SearchFilterUseCase on every get() call from two supplied
 * dependencies. The first supplier must yield a DispatcherDefault and the second an ApiService,
 * because get() casts their results in that order.
 */
package app.factory2;

import repository.ApiService;
import dispatch.DispatcherDefault;
import inject.Provider;
import supply.InstanceSupplier;

public final class RouterFactory
        implements Provider {
    private final InstanceSupplier firstProvider;
    private final InstanceSupplier secondProvider;

    public RouterFactory(InstanceSupplier provider, InstanceSupplier provider2) {
        firstProvider = provider;
        secondProvider = provider2;
    }

    public static RouterFactory of(InstanceSupplier provider, InstanceSupplier provider2) {
        return new RouterFactory(provider, provider2);
    }

    public static SearchFilterUseCase create(DispatcherDefault dispatcherDefault, ApiService apiService) {
        return new SearchFilterUseCase(dispatcherDefault, apiService);
    }

    @Override
    public SearchFilterUseCase get() {
        // A wrong type from either supplier fails here with a ClassCastException.
        return create((DispatcherDefault) firstProvider.get(), (ApiService) secondProvider.get());
    }
}
