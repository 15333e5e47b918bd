/*
 * Dagger Factory that builds a ConfigPresenter from four untyped providers, casting each result to
 * the presenter's constructor type. The field names do not match those types: sessionProvider
 * gives the CatalogRepository, contactProvider the GetUserInfoUseCase, routerProvider the
 * DeliverySettingsInteractor and clientProvider the GetSettingsUseCase.
 */
package app.factory;

import delivery.DeliverySettingsInteractor;
import repository.CatalogRepository;
import app.di3.GetUserInfoUseCase;
import app.settings.GetSettingsUseCase;

public final class ConfigPresenterFactory implements dagger.internal.Factory {
    private final javax.inject.Provider clientProvider;
    private final javax.inject.Provider contactProvider;
    private final javax.inject.Provider routerProvider;
    private final javax.inject.Provider sessionProvider;

    /**
     * The argument order is session, contact, router, client; passing providers in a different
     * order only fails when get casts their results.
     */
    public ConfigPresenterFactory(javax.inject.Provider sessionProvider, javax.inject.Provider contactProvider, javax.inject.Provider routerProvider, javax.inject.Provider clientProvider) {
        this.sessionProvider = sessionProvider;
        this.contactProvider = contactProvider;
        this.routerProvider = routerProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public ConfigPresenter get() {
        // Each call asks every provider once and returns a new presenter.
        return newPresenter((CatalogRepository) this.sessionProvider.get(), (GetUserInfoUseCase) this.contactProvider.get(), (DeliverySettingsInteractor) this.routerProvider.get(), (GetSettingsUseCase) this.clientProvider.get());
    }

    public static ConfigPresenterFactory create(javax.inject.Provider sessionProvider, javax.inject.Provider contactProvider, javax.inject.Provider routerProvider, javax.inject.Provider clientProvider) {
        return new ConfigPresenterFactory(sessionProvider, contactProvider, routerProvider, clientProvider);
    }

    public static ConfigPresenter newPresenter(CatalogRepository sessionStorage, GetUserInfoUseCase getSellerInfoUseCase, DeliverySettingsInteractor deliveryRouter, GetSettingsUseCase settingsUseCase) {
        return new ConfigPresenter(sessionStorage, getSellerInfoUseCase, deliveryRouter, settingsUseCase);
    }
}
