package app.cart;

import md.g0_2;
import repository.CartRepository;

/**
 * Every get() returns a new SetCartDeliveryTypeUseCase; instances are not shared between calls.
 */
public final class PairPresenterFactory implements l5.b_2 {
    private final oc.a_2 firstProvider;

    private final oc.a_2 secondProvider;

    public PairPresenterFactory(oc.a_2 firstProvider,
                                oc.a_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairPresenterFactory of(oc.a_2 firstProvider,
                                          oc.a_2 secondProvider) {
        return new PairPresenterFactory(firstProvider, secondProvider);
    }

    public static SetCartDeliveryTypeUseCase newInstance(g0_2 dispatcherProvider,
            CartRepository cartRepository) {
        return new SetCartDeliveryTypeUseCase(dispatcherProvider, cartRepository);
    }

    @Override
    public SetCartDeliveryTypeUseCase get() {
        // Providers are cast by position, so swapping them at of() fails only here, with
        // ClassCastException.
        return newInstance((g0_2) firstProvider.get(), (CartRepository) secondProvider.get());
    }
}
