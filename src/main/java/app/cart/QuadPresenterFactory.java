package app.cart;

import md.g0_2;
import app.api.features.DeliverySettingsManager;
import repository.AppEventsRepository;
import repository.CartRepository;

/**
 * Each get() calls all four providers and builds a new UpdateCartProductsUseCase; nothing is
 * cached.
 */
public final class QuadPresenterFactory implements l5.b_2 {
    private final oc.a_2 firstProvider;

    private final oc.a_2 secondProvider;

    private final oc.a_2 thirdProvider;

    private final oc.a_2 fourthProvider;

    public QuadPresenterFactory(oc.a_2 firstProvider,
                                oc.a_2 secondProvider,
                                oc.a_2 thirdProvider,
                                oc.a_2 fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static QuadPresenterFactory of(oc.a_2 firstProvider,
                                          oc.a_2 secondProvider,
                                          oc.a_2 thirdProvider,
                                          oc.a_2 fourthProvider) {
        return new QuadPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static UpdateCartProductsUseCase newInstance(g0_2 dispatcherProvider, CartRepository cartRepository, DeliverySettingsManager deliverySettingsManager, AppEventsRepository appEventsRepository) {
        return new UpdateCartProductsUseCase(dispatcherProvider, cartRepository, deliverySettingsManager, appEventsRepository);
    }

    @Override
    public UpdateCartProductsUseCase get() {
        // Positional casts: first g0_2, second CartRepository, third DeliverySettingsManager,
        // fourth AppEventsRepository. All providers share one type, so an order mistake at of()
        // only surfaces here as ClassCastException.
        return newInstance((g0_2) firstProvider.get(), (CartRepository) secondProvider.get(), (DeliverySettingsManager) thirdProvider.get(), (AppEventsRepository) fourthProvider.get());
    }
}
