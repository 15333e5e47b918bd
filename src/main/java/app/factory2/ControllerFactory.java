/*
 * Provider that builds a new SearchQueryUseCase on every get() call from two supplied
 * dependencies. The first supplier must yield a DispatcherDefault and the second an ApiService,
 * because get() casts their results in that order.
 */
package app.factory2;

import repository.ApiService;
import dispatch.DispatcherDefault;
import inject.Provider;
import supply.InstanceSupplier;

public final class ControllerFactory
        implements Provider {
    private final InstanceSupplier firstProvider;
    private final InstanceSupplier secondProvider;

    public ControllerFactory(InstanceSupplier provider, InstanceSupplier provider2) {
        firstProvider = provider;
        secondProvider = provider2;
    }

    public static ControllerFactory of(InstanceSupplier provider, InstanceSupplier provider2) {
        return new ControllerFactory(provider, provider2);
    }

    public static SearchQueryUseCase create(DispatcherDefault dispatcherDefault, ApiService apiService) {
        return new SearchQueryUseCase(dispatcherDefault, apiService);
    }

    @Override
    public SearchQueryUseCase get() {
        // A wrong type from either supplier fails here with a ClassCastException.
        return create((DispatcherDefault) firstProvider.get(), (ApiService) secondProvider.get());
    }
}
