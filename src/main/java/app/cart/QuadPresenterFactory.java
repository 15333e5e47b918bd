/*
 * A Dagger factory for UpdateCartProductsUseCase that needs four dependencies. Each is held as an
 * untyped provider and resolved in get, in a fixed position order, then passed to newInstance. The
 * static of and newInstance give callers a way to build the factory or the use case without
 * calling the constructors directly.
 */
package app.cart;

import kotlinx.coroutines.CoroutineDispatcher;
import delivery.DeliverySettingsInteractor;
import app.data.AppEventsRepository;
import repository.CartRepository;

public final class QuadPresenterFactory implements dagger.internal.Factory {
    private final javax.inject.Provider firstProvider;

    private final javax.inject.Provider secondProvider;

    private final javax.inject.Provider thirdProvider;

    private final javax.inject.Provider fourthProvider;

    /**
     * Stores the providers without calling them. Dependencies are fetched lazily, once per get
     * call.
     */
    public QuadPresenterFactory(javax.inject.Provider firstProvider,
                                javax.inject.Provider secondProvider,
                                javax.inject.Provider thirdProvider,
                                javax.inject.Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static QuadPresenterFactory of(javax.inject.Provider firstProvider,
                                          javax.inject.Provider secondProvider,
                                          javax.inject.Provider thirdProvider,
                                          javax.inject.Provider fourthProvider) {
        return new QuadPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * The parameter order matches the positional casts in get. Changing one without the other
     * breaks construction at runtime rather than at compile time.
     */
    public static UpdateCartProductsUseCase newInstance(CoroutineDispatcher dispatcherProvider, CartRepository cartRepository, DeliverySettingsInteractor deliverySettingsManager, AppEventsRepository appEventsRepository) {
        return new UpdateCartProductsUseCase(dispatcherProvider, cartRepository, deliverySettingsManager, appEventsRepository);
    }

    @Override
    public UpdateCartProductsUseCase get() {
        // Positional casts: first CoroutineDispatcher, second CartRepository, third DeliverySettingsInteractor,
        // fourth AppEventsRepository. All providers share one type, so an order mistake at of()
        // only surfaces here as ClassCastException.
        return newInstance((CoroutineDispatcher) firstProvider.get(), (CartRepository) secondProvider.get(), (DeliverySettingsInteractor) thirdProvider.get(), (AppEventsRepository) fourthProvider.get());
    }
}
