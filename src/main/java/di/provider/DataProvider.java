/*
 * Builds DataUseCase objects from a DispatcherDefault provider and an EmptyStateListener provider.
 * Each get call pulls a value from both providers and hands them to the static create, which
 * callers holding the two values can use without a factory instance.
 */
package di.provider;

import coroutines.DispatcherDefault;

import state.EmptyStateListener;

import data.buffer.Factory;
import inject.Provider;

public final class DataProvider implements Factory<DataUseCase> {
    private final Provider<DispatcherDefault> first;
    private final Provider<EmptyStateListener> second;

    public DataProvider(final Provider<DispatcherDefault> first,
                      final Provider<EmptyStateListener> second) {
        this.first = first;
        this.second = second;
    }

    public static DataProvider of(final Provider<DispatcherDefault> first,
                               final Provider<EmptyStateListener> second) {
        return new DataProvider(first, second);
    }

    public static DataUseCase create(final DispatcherDefault first, final EmptyStateListener second) {
        return new DataUseCase(first, second);
    }

    @Override
    public DataUseCase get() {
        // No result is cached: every call builds a new DataUseCase from whatever the providers
        // return at that moment.
        return create(first.get(), second.get());
    }
}
