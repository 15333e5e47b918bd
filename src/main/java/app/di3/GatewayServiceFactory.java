package app.di3;

import app.data.SettingsRepository;
import md.g0_2;
import oc.a_2;

/**
 * Builds a new GatewayService on every get(); this class caches nothing.
 */
public final class GatewayServiceFactory implements l5.b_2 {
    private final a_2 firstProvider;

    private final a_2 secondProvider;

    public GatewayServiceFactory(a_2 firstProvider, a_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GatewayServiceFactory create(a_2 firstProvider,
                                               a_2 secondProvider) {
        return new GatewayServiceFactory(firstProvider, secondProvider);
    }

    public static GatewayService provide(g0_2 firstItem, SettingsRepository secondItem) {
        return new GatewayService(firstItem, secondItem);
    }

    @Override
    public GatewayService get() {
        // The argument order in create must match provide: first a g0_2, then a
        // SettingsRepository, or the casts throw.
        return provide((g0_2) firstProvider.get(), (SettingsRepository) secondProvider.get());
    }
}
