package app.factory;

import app.api.features.DeliverySettingsManager;
import app.catalog.CatalogRepository;
import app.di3.GetUserInfoUseCase;
import app.settings.GetSettingsUseCase;

/**
 * Builds a ConfigPresenter from four providers. Each get() call asks every provider again and
 * creates a new presenter.
 */
public final class ConfigPresenterFactory implements l5.b_2 {
    private final oc.a_2 clientProvider;
    private final oc.a_2 contactProvider;
    private final oc.a_2 routerProvider;
    private final oc.a_2 sessionProvider;

    /**
     * The parameter order differs from the field declaration order. Callers must pass the
     * providers in this order.
     */
    public ConfigPresenterFactory(oc.a_2 sessionProvider, oc.a_2 contactProvider, oc.a_2 routerProvider, oc.a_2 clientProvider) {
        this.sessionProvider = sessionProvider;
        this.contactProvider = contactProvider;
        this.routerProvider = routerProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public ConfigPresenter get() {
        // Each provider must yield the type it is cast to here. A wrong binding only fails with
        // ClassCastException when get() runs.
        return newPresenter((CatalogRepository) this.sessionProvider.get(), (GetUserInfoUseCase) this.contactProvider.get(), (DeliverySettingsManager) this.routerProvider.get(), (GetSettingsUseCase) this.clientProvider.get());
    }

    public static ConfigPresenterFactory create(oc.a_2 sessionProvider, oc.a_2 contactProvider, oc.a_2 routerProvider, oc.a_2 clientProvider) {
        return new ConfigPresenterFactory(sessionProvider, contactProvider, routerProvider, clientProvider);
    }

    public static ConfigPresenter newPresenter(CatalogRepository sessionStorage, GetUserInfoUseCase getSellerInfoUseCase, DeliverySettingsManager deliveryRouter, GetSettingsUseCase settingsUseCase) {
        return new ConfigPresenter(sessionStorage, getSellerInfoUseCase, deliveryRouter, settingsUseCase);
    }
}
