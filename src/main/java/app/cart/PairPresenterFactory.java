/*
 * A Dagger factory for SetCartDeliveryTypeUseCase. It holds two untyped providers and casts their
 * values to a dispatcher and a cart repository each time get is called.
 */
package app.cart;

import kotlinx.coroutines.CoroutineDispatcher;
import repository.CartRepository;

public final class PairPresenterFactory implements dagger.internal.Factory {
    private final javax.inject.Provider firstProvider;

    private final javax.inject.Provider secondProvider;

    public PairPresenterFactory(javax.inject.Provider firstProvider,
                                javax.inject.Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairPresenterFactory of(javax.inject.Provider firstProvider,
                                          javax.inject.Provider secondProvider) {
        return new PairPresenterFactory(firstProvider, secondProvider);
    }

    public static SetCartDeliveryTypeUseCase newInstance(CoroutineDispatcher dispatcherProvider,
            CartRepository cartRepository) {
        return new SetCartDeliveryTypeUseCase(dispatcherProvider, cartRepository);
    }

    /**
     * A new use case is built on every call, with values fetched from the providers at that
     * moment. A provider passed in the wrong order at of() fails here with ClassCastException.
     */
    @Override
    public SetCartDeliveryTypeUseCase get() {
        return newInstance((CoroutineDispatcher) firstProvider.get(), (CartRepository) secondProvider.get());
    }
}
