/*
 * A Dagger factory for SetCartDeliveryTypeAndNotifyUseCase. get resolves three untyped providers
 * by position (dispatcher, cart repository, app event sender) and passes them to newInstance,
 * which calls the use case constructor.
 */
package app.cart;

import kotlinx.coroutines.CoroutineDispatcher;
import app.di3.SendAppEventUseCase;
import repository.CartRepository;

public final class TriplePresenterFactory implements dagger.internal.Factory {
    private final javax.inject.Provider firstProvider;

    private final javax.inject.Provider secondProvider;

    private final javax.inject.Provider thirdProvider;

    public TriplePresenterFactory(javax.inject.Provider firstProvider,
                                  javax.inject.Provider secondProvider,
                                  javax.inject.Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Only wraps the providers; their order must match the casts in get.
     */
    public static TriplePresenterFactory of(javax.inject.Provider firstProvider,
                                            javax.inject.Provider secondProvider,
                                            javax.inject.Provider thirdProvider) {
        return new TriplePresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Typed entry point that builds the use case without providers. The arguments go to the
     * constructor in the order they are given.
     */
    public static SetCartDeliveryTypeAndNotifyUseCase newInstance(CoroutineDispatcher dispatcherProvider,
                                                                  CartRepository cartRepository,
                                                                  SendAppEventUseCase sendAppEventUseCase) {
        return new SetCartDeliveryTypeAndNotifyUseCase(dispatcherProvider, cartRepository,
                sendAppEventUseCase);
    }

    @Override
    public SetCartDeliveryTypeAndNotifyUseCase get() {
        // Casts are positional: first to CoroutineDispatcher, second to CartRepository, third to
        // SendAppEventUseCase. A provider passed out of order compiles but fails here with
        // ClassCastException.
        return newInstance((CoroutineDispatcher) firstProvider.get(), (CartRepository) secondProvider.get(),
                (SendAppEventUseCase) thirdProvider.get());
    }
}
