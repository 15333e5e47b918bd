package app.factory;

import app.catalog.ItemDataSource;
import md.g0_2;

public final class ClientFactory implements l5.b_2 {
    private final oc.a_2 firstProvider;
    private final oc.a_2 secondProvider;

    public ClientFactory(oc.a_2 firstProvider, oc.a_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public GetItemsUseCase get() {
        // firstProvider must yield a g0_2 and secondProvider an ItemDataSource, or the cast fails
        // here. Each call returns a new GetItemsUseCase.
        return newInstance((g0_2) this.firstProvider.get(), (ItemDataSource) this.secondProvider.get());
    }

    public static ClientFactory create(oc.a_2 firstProvider, oc.a_2 secondProvider) {
        return new ClientFactory(firstProvider, secondProvider);
    }

    public static GetItemsUseCase newInstance(g0_2 dispatcherProvider, ItemDataSource catalogApi) {
        return new GetItemsUseCase(dispatcherProvider, catalogApi);
    }
}
