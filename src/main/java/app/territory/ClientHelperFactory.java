package app.territory;

import app.config.Config;
import md.g0_2;

/**
 * Each get() reads both providers afresh and builds a new TerritoryCleaner. The casts are
 * unchecked, so a provider of the wrong type fails with ClassCastException.
 */
public final class ClientHelperFactory implements l5.b_2 {
    private final oc.a_2 clientProvider;
    private final oc.a_2 configProvider;

    public ClientHelperFactory(oc.a_2 clientProvider, oc.a_2 configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static ClientHelperFactory create(oc.a_2 clientProvider, oc.a_2 configProvider) {
        return new ClientHelperFactory(clientProvider, configProvider);
    }

    public static TerritoryCleaner newInstance(g0_2 dispatcherDefault, Config config) {
        return new TerritoryCleaner(dispatcherDefault, config);
    }

    @Override
    public TerritoryCleaner get() {
        return newInstance((g0_2) this.clientProvider.get(), (Config) this.configProvider.get());
    }
}
