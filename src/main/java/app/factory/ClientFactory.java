/*
 * Dagger Factory that builds a GetItemsUseCase from two untyped providers, one for the coroutine
 * dispatcher and one for the item data source. The static create and newInstance let callers wire
 * the providers or build the use case directly.
 */
package app.factory;

import app.domain.ItemDataSource;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ClientFactory implements dagger.internal.Factory {
    private final javax.inject.Provider firstProvider;
    private final javax.inject.Provider secondProvider;

    public ClientFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public GetItemsUseCase get() {
        // firstProvider must yield a CoroutineDispatcher and secondProvider an ItemDataSource, or the cast fails
        // here. Each call returns a new GetItemsUseCase.
        return newInstance((CoroutineDispatcher) this.firstProvider.get(), (ItemDataSource) this.secondProvider.get());
    }

    public static ClientFactory create(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        return new ClientFactory(firstProvider, secondProvider);
    }

    /**
     * Builds the use case from ready-made objects without going through any provider.
     */
    public static GetItemsUseCase newInstance(CoroutineDispatcher dispatcherProvider, ItemDataSource catalogApi) {
        return new GetItemsUseCase(dispatcherProvider, catalogApi);
    }
}
