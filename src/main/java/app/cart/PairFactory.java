package app.cart;

import md.g0_2;
import repository.CartRepository;

/**
 * Builds a new CartCleanupUseCase on every get(); no instance is cached here.
 */
public final class PairFactory implements l5.b_2 {
    private final oc.a_2 firstProvider;

    private final oc.a_2 secondProvider;

    public PairFactory(oc.a_2 firstProvider,
                       oc.a_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairFactory of(oc.a_2 firstProvider,
                                 oc.a_2 secondProvider) {
        return new PairFactory(firstProvider, secondProvider);
    }

    public static CartCleanupUseCase newInstance(g0_2 dispatcher,
                                                 CartRepository cartRepository) {
        return new CartCleanupUseCase(dispatcher, cartRepository);
    }

    @Override
    public CartCleanupUseCase get() {
        // The casts throw ClassCastException unless firstProvider yields a g0_2 and secondProvider
        // a CartRepository, so argument order at of() matters.
        return newInstance((g0_2) firstProvider.get(), (CartRepository) secondProvider.get());
    }
}
