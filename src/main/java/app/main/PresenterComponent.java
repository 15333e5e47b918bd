package app.main;

import app.cart.SetCartDeliveryTypeAndNotifyUseCase;
import app.cart.UpdateCartProductsUseCase;

import javax.inject.Provider;

import delivery.DeliverySettingsInteractor;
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
 * routerProvider yields DeliverySettingsInteractor.
 */
public final class PresenterComponent {
    private final Provider analyticsProvider;
    private final Provider authProvider;
    private final Provider cacheProvider;
    private final Provider cartProvider;
    private final Provider feedProvider;
    private final Provider imageCacheProvider;
    private final Provider instagramLinkProvider;
    private final Provider locationProvider;
    private final Provider networkProvider;
    private final Provider notificationProvider;
    private final Provider paymentProvider;
    private final Provider routerProvider;
    private final Provider sellerListProvider;
    private final Provider sellerRepositoryProvider;
    private final Provider sessionProvider;
    private final Provider settingsProvider;
    private final Provider shopRepositoryProvider;
    private final Provider urlLinkProvider;

    /**
     * Parameter order is the contract: provider becomes the first MainViewModel argument and
     * provider18 the last. All parameters share the type Provider, so swapping two still compiles but
     * fails with ClassCastException in buildPresenter.
     */
    public PresenterComponent(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, Provider provider18) {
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
    public static PresenterComponent create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, Provider provider18) {
        return new PresenterComponent(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18);
    }

    /**
     * Argument order must match MainViewModel's constructor. Several parameters are distinct use
     * case types, so a mismatch here fails at compile time.
     */
    public static MainViewModel newPresenter(GetSettingsUseCase getSettingsUseCase, StoriesUseCase storiesUseCase, GetButtonsForMainUseCase getButtonsForMainUseCase, GetDeliveryTypeUseCase getDeliveryTypeUseCase, TerritoryFetcher territoryFetcher, TerritoryCleaner territoryCleaner, GetItemsUseCase getItemsUseCase, GetDeliveryTimesUseCase getDeliveryTimesUseCase, GetInformationBlockUseCase getInformationBlockUseCase, PersonalMessageCounter personalMessageCounter, PersonalMessagesPreloader personalMessagesPreloader, QrCodeWriter qrCodeWriter, QrCodeReader qrCodeReader, GetAppEventsFlowUseCase getAppEventsFlowUseCase, GetShareAppInfoUseCase getShareAppInfoUseCase, UpdateCartProductsUseCase updateCartProductsUseCase, SetCartDeliveryTypeAndNotifyUseCase setCartDeliveryTypeAndNotifyUseCase, DeliverySettingsInteractor deliverySettingsManager) {
        return new MainViewModel(getSettingsUseCase, storiesUseCase, getButtonsForMainUseCase, getDeliveryTypeUseCase, territoryFetcher, territoryCleaner, getItemsUseCase, getDeliveryTimesUseCase, getInformationBlockUseCase, personalMessageCounter, personalMessagesPreloader, qrCodeWriter, qrCodeReader, getAppEventsFlowUseCase, getShareAppInfoUseCase, updateCartProductsUseCase, setCartDeliveryTypeAndNotifyUseCase, deliverySettingsManager);
    }

    /**
     * Calls get() on all eighteen providers on every build. Arguments are evaluated left to right,
     * so a provider returning the wrong type throws ClassCastException before MainViewModel is
     * constructed, and the providers after it are not called.
     */
    public MainViewModel buildPresenter() {
        return newPresenter((GetSettingsUseCase) this.networkProvider.get(), (StoriesUseCase) this.sellerRepositoryProvider.get(), (GetButtonsForMainUseCase) this.shopRepositoryProvider.get(), (GetDeliveryTypeUseCase) this.cacheProvider.get(), (TerritoryFetcher) this.locationProvider.get(), (TerritoryCleaner) this.sessionProvider.get(), (GetItemsUseCase) this.analyticsProvider.get(), (GetDeliveryTimesUseCase) this.imageCacheProvider.get(), (GetInformationBlockUseCase) this.authProvider.get(), (PersonalMessageCounter) this.paymentProvider.get(), (PersonalMessagesPreloader) this.cartProvider.get(), (QrCodeWriter) this.notificationProvider.get(), (QrCodeReader) this.settingsProvider.get(), (GetAppEventsFlowUseCase) this.feedProvider.get(), (GetShareAppInfoUseCase) this.instagramLinkProvider.get(), (UpdateCartProductsUseCase) this.urlLinkProvider.get(), (SetCartDeliveryTypeAndNotifyUseCase) this.sellerListProvider.get(), (DeliverySettingsInteractor) this.routerProvider.get());
    }
}
