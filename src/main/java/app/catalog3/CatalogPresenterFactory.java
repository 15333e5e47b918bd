/*
 * Builds catalog view models from eleven injected providers. The constructor stores the providers.
 * createPresenter takes one value from each, casts it to the type for that position and passes all
 * eleven to newCatalogPresenter, which hands them unchanged to the CatalogViewModel constructor.
 * Position decides which type each provider must yield, not the field or parameter name, so
 * create, the constructor and createPresenter must keep the same order. The stored providers are
 * the only state, and each createPresenter call returns a new view model.
 */
package app.catalog3;

import delivery.DeliverySettingsInteractor;
import app.cart.SetCartDeliveryTypeAndNotifyUseCase;
import app.cart.UpdateCartProductsUseCase;
import app.catalog.CatalogDeliveryLoader;
import app.di3.FavoriteToggler;
import app.di3.GetAppEventsFlowUseCase;
import app.factory.GetItemsUseCase;
import app.provider.StoriesUseCase;
import app.delivery4.GetSettingsUseCase;

import di.provider.GetDeliverySettingsUseCase;

import gb.cydatra.model.CatalogInteractor;

public final class CatalogPresenterFactory {
    /**
     * Field names do not say what a provider must yield, because createPresenter casts by
     * position. For example, analyticsProvider must yield a GetDeliverySettingsUseCase and
     * imageLoaderProvider a CatalogDeliveryLoader.
     */
    private final javax.inject.Provider analyticsProvider;
    private final javax.inject.Provider bridgeProvider;
    private final javax.inject.Provider cacheProvider;
    private final javax.inject.Provider dataSourceProvider;
    private final javax.inject.Provider imageLoaderProvider;
    private final javax.inject.Provider interactorProvider;
    private final javax.inject.Provider resourceProvider;
    private final javax.inject.Provider routerProvider;
    private final javax.inject.Provider settingsProvider;
    private final javax.inject.Provider sourceProvider;
    private final javax.inject.Provider storageProvider;

    public CatalogPresenterFactory(javax.inject.Provider interactor, javax.inject.Provider router, javax.inject.Provider resourceProvider,
            javax.inject.Provider settingsProvider, javax.inject.Provider storageProvider, javax.inject.Provider analyticsProvider,
            javax.inject.Provider deliverySettingsProvider, javax.inject.Provider cacheProvider,
            javax.inject.Provider getSettingsProvider, javax.inject.Provider bridgeProvider, javax.inject.Provider sourceProvider) {
        // Parameters are stored by position, not by name. The third, resourceProvider, goes into
        // dataSourceProvider; the seventh goes into imageLoaderProvider; the ninth,
        // getSettingsProvider, goes into resourceProvider. createPresenter then reads these three
        // as GetAppEventsFlowUseCase, CatalogDeliveryLoader and GetItemsUseCase.
        this.interactorProvider = interactor;
        this.routerProvider = router;
        this.dataSourceProvider = resourceProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.imageLoaderProvider = deliverySettingsProvider;
        this.cacheProvider = cacheProvider;
        this.resourceProvider = getSettingsProvider;
        this.bridgeProvider = bridgeProvider;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Arguments pass straight through in order, so callers must follow these positions: 1
     * CatalogInteractor, 2 DeliverySettingsInteractor, 3 GetAppEventsFlowUseCase, 4 StoriesUseCase, 5
     * FavoriteToggler, 6 GetDeliverySettingsUseCase, 7 CatalogDeliveryLoader, 8
     * GetSettingsUseCase, 9 GetItemsUseCase, 10 UpdateCartProductsUseCase, 11
     * SetCartDeliveryTypeAndNotifyUseCase.
     */
    public static CatalogPresenterFactory create(javax.inject.Provider interactor, javax.inject.Provider router,
            javax.inject.Provider dataSourceProvider, javax.inject.Provider settingsProvider, javax.inject.Provider storageProvider,
            javax.inject.Provider analyticsProvider, javax.inject.Provider imageLoaderProvider, javax.inject.Provider cacheProvider,
            javax.inject.Provider resourceProvider, javax.inject.Provider bridgeProvider, javax.inject.Provider sourceProvider) {
        // Providers are only stored here and none is called yet, so a provider of the wrong type
        // shows up later, in createPresenter, as a ClassCastException.
        return new CatalogPresenterFactory(
                interactor,
                router,
                dataSourceProvider,
                settingsProvider,
                storageProvider,
                analyticsProvider,
                imageLoaderProvider,
                cacheProvider,
                resourceProvider,
                bridgeProvider,
                sourceProvider);
    }

    /**
     * Builds the view model from ready values without any providers. The arguments reach the
     * CatalogViewModel constructor in the order they arrive.
     */
    public static CatalogViewModel newCatalogPresenter(CatalogInteractor catalogInteractor,
            DeliverySettingsInteractor deliverySettingsManager, GetAppEventsFlowUseCase getAppEventsFlowUseCase,
            StoriesUseCase storiesUseCase, FavoriteToggler favoriteToggler,
            GetDeliverySettingsUseCase getDeliverySettingsUseCase, CatalogDeliveryLoader catalogDeliveryLoader,
            GetSettingsUseCase getSettingsUseCase, GetItemsUseCase getItemsUseCase,
            UpdateCartProductsUseCase updateCartProductsUseCase, SetCartDeliveryTypeAndNotifyUseCase setCartDeliveryTypeAndNotifyUseCase) {
        return new CatalogViewModel(
                catalogInteractor,
                deliverySettingsManager,
                getAppEventsFlowUseCase,
                storiesUseCase,
                favoriteToggler,
                getDeliverySettingsUseCase,
                catalogDeliveryLoader,
                getSettingsUseCase,
                getItemsUseCase,
                updateCartProductsUseCase,
                setCartDeliveryTypeAndNotifyUseCase);
    }

    /**
     * Calls get() on every provider each time, so each call yields a new CatalogViewModel. If a
     * provider yields a type its position does not expect, the cast throws ClassCastException
     * before newCatalogPresenter runs, though the providers to its left have already been called.
     */
    public CatalogViewModel createPresenter() {
        return newCatalogPresenter(
                (CatalogInteractor) this.interactorProvider.get(),
                (DeliverySettingsInteractor) this.routerProvider.get(),
                (GetAppEventsFlowUseCase) this.dataSourceProvider.get(),
                (StoriesUseCase) this.settingsProvider.get(),
                (FavoriteToggler) this.storageProvider.get(),
                (GetDeliverySettingsUseCase) this.analyticsProvider.get(),
                (CatalogDeliveryLoader) this.imageLoaderProvider.get(),
                (GetSettingsUseCase) this.cacheProvider.get(),
                (GetItemsUseCase) this.resourceProvider.get(),
                (UpdateCartProductsUseCase) this.bridgeProvider.get(),
                (SetCartDeliveryTypeAndNotifyUseCase) this.sourceProvider.get());
    }
}
