/*
 * Dagger factory that builds a new GatewayService on each get call from a CoroutineDispatcher and
 * a SettingsRepository, each pulled from its provider at that moment.
 */
package app.di3;

import repository.SettingsRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class GatewayServiceFactory implements dagger.internal.Factory {
    /**
     * Supplies the dispatcher; it is asked again on every get call rather than cached here.
     */
    private final Provider firstProvider;

    private final Provider secondProvider;

    public GatewayServiceFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GatewayServiceFactory create(Provider firstProvider,
                                               Provider secondProvider) {
        return new GatewayServiceFactory(firstProvider, secondProvider);
    }

    /**
     * Builds the service from already resolved values; get delegates here after resolving both
     * providers.
     */
    public static GatewayService provide(CoroutineDispatcher firstItem, SettingsRepository secondItem) {
        return new GatewayService(firstItem, secondItem);
    }

    @Override
    public GatewayService get() {
        // The argument order in create must match provide: first a CoroutineDispatcher, then a
        // SettingsRepository, or the casts throw.
        return provide((CoroutineDispatcher) firstProvider.get(), (SettingsRepository) secondProvider.get());
    }
}
