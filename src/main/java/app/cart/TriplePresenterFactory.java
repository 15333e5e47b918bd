package app.cart;

import md.g0_2;
import app.di3.SendAppEventUseCase;
import repository.CartRepository;

/**
 * Each get() calls all three providers again and returns a fresh
 * SetCartDeliveryTypeAndNotifyUseCase.
 */
public final class TriplePresenterFactory implements l5.b_2 {
    private final oc.a_2 firstProvider;

    private final oc.a_2 secondProvider;

    private final oc.a_2 thirdProvider;

    public TriplePresenterFactory(oc.a_2 firstProvider,
                                  oc.a_2 secondProvider,
                                  oc.a_2 thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TriplePresenterFactory of(oc.a_2 firstProvider,
                                            oc.a_2 secondProvider,
                                            oc.a_2 thirdProvider) {
        return new TriplePresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static SetCartDeliveryTypeAndNotifyUseCase newInstance(g0_2 dispatcherProvider,
                                                                  CartRepository cartRepository,
                                                                  SendAppEventUseCase sendAppEventUseCase) {
        return new SetCartDeliveryTypeAndNotifyUseCase(dispatcherProvider, cartRepository,
                sendAppEventUseCase);
    }

    @Override
    public SetCartDeliveryTypeAndNotifyUseCase get() {
        // Casts are positional: first to g0_2, second to CartRepository, third to
        // SendAppEventUseCase. A provider passed out of order compiles but fails here with
        // ClassCastException.
        return newInstance((g0_2) firstProvider.get(), (CartRepository) secondProvider.get(),
                (SendAppEventUseCase) thirdProvider.get());
    }
}
