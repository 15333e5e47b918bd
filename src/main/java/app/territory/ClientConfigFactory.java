package app.territory;

import app.config.Config;
import md.g0_2;

/**
 * Each get() reads both providers afresh and builds a new TerritoryFetcher. The casts are
 * unchecked, so a provider of the wrong type fails with ClassCastException.
 */
public final class ClientConfigFactory implements l5.b_2 {
    private final oc.a_2 clientProvider;
    private final oc.a_2 configProvider;

    public ClientConfigFactory(oc.a_2 clientProvider, oc.a_2 configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static ClientConfigFactory create(oc.a_2 clientProvider, oc.a_2 configProvider) {
        return new ClientConfigFactory(clientProvider, configProvider);
    }

    public static TerritoryFetcher newInstance(g0_2 dispatcherDefault, Config config) {
        return new TerritoryFetcher(dispatcherDefault, config);
    }

    @Override
    public TerritoryFetcher get() {
        return newInstance((g0_2) this.clientProvider.get(), (Config) this.configProvider.get());
    }
}
