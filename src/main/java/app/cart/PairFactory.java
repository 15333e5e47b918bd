/*
 * A Dagger factory that builds a CartCleanupUseCase from two untyped providers. get pulls one
 * value from each provider and casts it, and newInstance lets the use case be built directly from
 * typed arguments.
 */
package app.cart;

import kotlinx.coroutines.CoroutineDispatcher;
import repository.CartRepository;

public final class PairFactory implements dagger.internal.Factory {
    private final javax.inject.Provider firstProvider;

    private final javax.inject.Provider secondProvider;

    public PairFactory(javax.inject.Provider firstProvider,
                       javax.inject.Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Static creation helper. It only wraps the two providers; nothing is requested from them
     * until get is called.
     */
    public static PairFactory of(javax.inject.Provider firstProvider,
                                 javax.inject.Provider secondProvider) {
        return new PairFactory(firstProvider, secondProvider);
    }

    /**
     * Builds the use case straight from typed arguments, skipping the providers and their casts.
     */
    public static CartCleanupUseCase newInstance(CoroutineDispatcher dispatcher,
                                                 CartRepository cartRepository) {
        return new CartCleanupUseCase(dispatcher, cartRepository);
    }

    @Override
    public CartCleanupUseCase get() {
        // The casts throw ClassCastException unless firstProvider yields a CoroutineDispatcher and secondProvider
        // a CartRepository, so argument order at of() matters.
        return newInstance((CoroutineDispatcher) firstProvider.get(), (CartRepository) secondProvider.get());
    }
}
