/*
 * Adapts FilterUseCaseFactory to the FilterFactory interface. It wraps one adapter instance in a
 * Dagger InstanceFactory, so every get on the returned Provider yields that same adapter.
 */
package app.filter.ui;

import gb.cydatra.ui.screen.filter.FilterPayload;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FilterFactoryProvider implements FilterFactory {
    private final FilterUseCaseFactory factory;

    FilterFactoryProvider(FilterUseCaseFactory factory) {
        this.factory = factory;
    }

    public static Provider<FilterFactory> provide(FilterUseCaseFactory factory) {
        return InstanceFactory.create(new FilterFactoryProvider(factory));
    }

    @Override
    public FilterViewModel create(FilterPayload payload) {
        // Each call builds a new FilterViewModel through the wrapped factory, which resolves
        // dependencies from its providers at this moment.
        return factory.create(payload);
    }
}
