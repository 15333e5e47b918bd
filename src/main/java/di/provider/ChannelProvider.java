/*
 * Builds ChannelUseCase objects from two providers, one for a DispatcherDefault and one for an
 * EmptyStateListener. get asks each provider for a value on every call and passes both to the
 * static create, which can also be called directly. The static of wraps the constructor.
 */
package di.provider;

import coroutines.DispatcherDefault;

import state.EmptyStateListener;

import data.buffer.Factory;
import inject.Provider;

public final class ChannelProvider implements Factory<ChannelUseCase> {
    private final Provider<DispatcherDefault> first;
    private final Provider<EmptyStateListener> second;

    public ChannelProvider(final Provider<DispatcherDefault> first,
                      final Provider<EmptyStateListener> second) {
        this.first = first;
        this.second = second;
    }

    public static ChannelProvider of(final Provider<DispatcherDefault> first,
                               final Provider<EmptyStateListener> second) {
        return new ChannelProvider(first, second);
    }

    public static ChannelUseCase create(final DispatcherDefault first, final EmptyStateListener second) {
        return new ChannelUseCase(first, second);
    }

    @Override
    public ChannelUseCase get() {
        // Both providers are queried on each call, so whether instances are shared depends
        // entirely on those providers.
        return create(first.get(), second.get());
    }
}
