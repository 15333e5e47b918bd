package app.main;

import app.cart.SetCartDeliveryTypeAndNotifyUseCase;
import app.cart.UpdateCartProductsUseCase;

import oc.a_2;

import app.api.features.DeliverySettingsManager;
import app.di3.GetAppEventsFlowUseCase;
import app.usecase.GetShareAppInfoUseCase;
import app.usecase.GetButtonsForMainUseCase;
import app.usecase.GetInformationBlockUseCase;
import app.factory.GetItemsUseCase;
import app.messages.PersonalMessageCounter;
import app.messages.PersonalMessagesPreloader;
import app.provider.StoriesUseCase;
import app.territory.TerritoryCleaner;
import app.territory.TerritoryFetcher;
import settings.GetSettingsUseCase;
import delivery.GetDeliveryTypeUseCase;
import delivery.GetDeliveryTimesUseCase;
import qrcode.QrCodeReader;
import qrcode.QrCodeWriter;

/**
 * Builds MainViewModel from eighteen providers. What each field yields is fixed by its cast in
 * buildPresenter, not by its name. For example, networkProvider yields GetSettingsUseCase and
 * routerProvider yields DeliverySettingsManager.
 */
public final class PresenterComponent {
    private final a_2 analyticsProvider;
    private final a_2 authProvider;
    private final a_2 cacheProvider;
    private final a_2 cartProvider;
    private final a_2 feedProvider;
    private final a_2 imageCacheProvider;
    private final a_2 instagramLinkProvider;
    private final a_2 locationProvider;
    private final a_2 networkProvider;
    private final a_2 notificationProvider;
    private final a_2 paymentProvider;
    private final a_2 routerProvider;
    private final a_2 sellerListProvider;
    private final a_2 sellerRepositoryProvider;
    private final a_2 sessionProvider;
    private final a_2 settingsProvider;
    private final a_2 shopRepositoryProvider;
    private final a_2 urlLinkProvider;

    /**
     * Parameter order is the contract: provider becomes the first MainViewModel argument and
     * provider18 the last. All parameters share the type a_2, so swapping two still compiles but
     * fails with ClassCastException in buildPresenter.
     */
    public PresenterComponent(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4, a_2 provider5, a_2 provider6, a_2 provider7, a_2 provider8, a_2 provider9, a_2 provider10, a_2 provider11, a_2 provider12, a_2 provider13, a_2 provider14, a_2 provider15, a_2 provider16, a_2 provider17, a_2 provider18) {
        this.networkProvider = provider;
        this.sellerRepositoryProvider = provider2;
        this.shopRepositoryProvider = provider3;
        this.cacheProvider = provider4;
        this.locationProvider = provider5;
        this.sessionProvider = provider6;
        this.analyticsProvider = provider7;
        this.imageCacheProvider = provider8;
        this.authProvider = provider9;
        this.paymentProvider = provider10;
        this.cartProvider = provider11;
        this.notificationProvider = provider12;
        this.settingsProvider = provider13;
        this.feedProvider = provider14;
        this.instagramLinkProvider = provider15;
        this.urlLinkProvider = provider16;
        this.sellerListProvider = provider17;
        this.routerProvider = provider18;
    }

    /**
     * Same parameter order as the constructor, with no other work.
     */
    public static PresenterComponent create(a_2 provider, a_2 provider2, a_2 provider3, a_2 provider4, a_2 provider5, a_2 provider6, a_2 provider7, a_2 provider8, a_2 provider9, a_2 provider10, a_2 provider11, a_2 provider12, a_2 provider13, a_2 provider14, a_2 provider15, a_2 provider16, a_2 provider17, a_2 provider18) {
        return new PresenterComponent(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18);
    }

    /**
     * Argument order must match MainViewModel's constructor. Several parameters are distinct use
     * case types, so a mismatch here fails at compile time.
     */
    public static MainViewModel newPresenter(GetSettingsUseCase getSettingsUseCase, StoriesUseCase storiesUseCase, GetButtonsForMainUseCase getButtonsForMainUseCase, GetDeliveryTypeUseCase getDeliveryTypeUseCase, TerritoryFetcher territoryFetcher, TerritoryCleaner territoryCleaner, GetItemsUseCase getItemsUseCase, GetDeliveryTimesUseCase getDeliveryTimesUseCase, GetInformationBlockUseCase getInformationBlockUseCase, PersonalMessageCounter personalMessageCounter, PersonalMessagesPreloader personalMessagesPreloader, QrCodeWriter qrCodeWriter, QrCodeReader qrCodeReader, GetAppEventsFlowUseCase getAppEventsFlowUseCase, GetShareAppInfoUseCase getShareAppInfoUseCase, UpdateCartProductsUseCase updateCartProductsUseCase, SetCartDeliveryTypeAndNotifyUseCase setCartDeliveryTypeAndNotifyUseCase, DeliverySettingsManager deliverySettingsManager) {
        return new MainViewModel(getSettingsUseCase, storiesUseCase, getButtonsForMainUseCase, getDeliveryTypeUseCase, territoryFetcher, territoryCleaner, getItemsUseCase, getDeliveryTimesUseCase, getInformationBlockUseCase, personalMessageCounter, personalMessagesPreloader, qrCodeWriter, qrCodeReader, getAppEventsFlowUseCase, getShareAppInfoUseCase, updateCartProductsUseCase, setCartDeliveryTypeAndNotifyUseCase, deliverySettingsManager);
    }

    /**
     * Calls get() on all eighteen providers on every build. Arguments are evaluated left to right,
     * so a provider returning the wrong type throws ClassCastException before MainViewModel is
     * constructed, and the providers after it are not called.
     */
    public MainViewModel buildPresenter() {
        return newPresenter((GetSettingsUseCase) this.networkProvider.get(), (StoriesUseCase) this.sellerRepositoryProvider.get(), (GetButtonsForMainUseCase) this.shopRepositoryProvider.get(), (GetDeliveryTypeUseCase) this.cacheProvider.get(), (TerritoryFetcher) this.locationProvider.get(), (TerritoryCleaner) this.sessionProvider.get(), (GetItemsUseCase) this.analyticsProvider.get(), (GetDeliveryTimesUseCase) this.imageCacheProvider.get(), (GetInformationBlockUseCase) this.authProvider.get(), (PersonalMessageCounter) this.paymentProvider.get(), (PersonalMessagesPreloader) this.cartProvider.get(), (QrCodeWriter) this.notificationProvider.get(), (QrCodeReader) this.settingsProvider.get(), (GetAppEventsFlowUseCase) this.feedProvider.get(), (GetShareAppInfoUseCase) this.instagramLinkProvider.get(), (UpdateCartProductsUseCase) this.urlLinkProvider.get(), (SetCartDeliveryTypeAndNotifyUseCase) this.sellerListProvider.get(), (DeliverySettingsManager) this.routerProvider.get());
    }
}
