/*
 * Wires the whole object graph in initialize by assigning provider fields in dependency order.
 * Each factory is handed the Provider fields themselves, so a field read before its assignment
 * would pass null on. The top-level getters fetch single objects from those providers.
 * createScreenComponent returns a PresenterComponentImpl, an inner class that reads the outer
 * providers directly, adds providers cached per component, and assembles presenters, view model
 * factories and fragment injections from both levels. The graph can be made only through Builder,
 * which requires a ContextModule.
 */
package app.component;

import android.content.Context;

import app.cart.CartCleanupUseCase;
import app.cart.SetCartDeliveryTypeUseCase;
import app.delivery3.DeliveryViewModel;
import app.store.state.StoresMapViewModel;
import app.territory.TerritorySelector;
import com.google.gson.Gson;

import app.api.features.AccountRepository;
import app.api.features.AnotherPersonContactStore;
import app.api.features.CartTotalRepository;
import app.api.features.CouponsService;
import app.api.features.DeliveryDateFormatter;
import app.api.features.DeliveryZoneResolver;
import app.api.features.MainPagePopupRepository;
import app.api.features.MenuItemStore;
import app.api.features.OrderInfoRepository;
import app.api.features.PaymentMethodsRepository;
import app.api.features.RatingsService;
import app.api.features.SalesRepository;
import app.api.features.ShareAppService;
import app.api.features.SocialLoginHelper;
import app.cart.SetCartDeliveryTypeAndNotifyUseCase;
import app.cart.UpdateCartProductsUseCase;
import app.cart2.UserInfoRepositoryImpl;
import app.catalog.subgroup.CatalogSubGroupFragment;
import app.catalog.subgroup.PresenterFactoryImpl;
import app.catalog.subgroup.PresenterFactoryProvider;
import app.catalog.CatalogDeliveryLoader;
import app.catalog.CatalogRefresher;
import app.catalog.FilteredCatalogLoader;
import app.catalog.GoodsListTypeReader;
import app.catalog.GoodsListTypeWriter;
import app.catalog2.CatalogFetcher;
import app.catalog2.DefaultCatalogFetcher;
import app.catalog3.CatalogFragment;
import app.catalog3.CatalogPresenterFactory;
import app.catalog3.FactoryPresenterSource;
import app.catalog3.PresenterInjector;
import app.catalog3.PresenterSource;
import app.cydatra.utils.ImageLoader;
import app.date.DateFormatter;
import app.delivery3.DeliveryTutorialFragment;
import app.delivery4.ClearSettingsUseCase;
import app.delivery4.GetDeliveryAvailabilityUseCase;
import app.delivery4.GetSettingsUseCase;
import app.di2.AccountManagerFactory;
import app.di2.AppModule;
import app.di2.AppModuleEventsFactory;
import app.di2.AppSchedulers;
import app.di2.BonusListPresenterProvider;
import app.di2.CacheFactory;
import app.di2.CarPinPresenterProvider;
import app.di2.CatalogApiFactory;
import app.di2.CatalogInteractorFactory;
import app.di2.CatalogInteractorProvider;
import app.di2.CatalogStoreFactory;
import app.di2.ClientInteractorFactory;
import app.di2.ConfigGatewayFactory;
import app.di2.ConfigRepositoryFactory;
import app.di2.ConfigRepositoryFactory2;
import app.di2.ContextHelperFactory;
import app.di2.ContextModule;
import app.di2.ContextProviderFactory;
import app.di2.CoroutineModule;
import app.di2.CounterProvider;
import app.di2.CouponListPresenterModule;
import app.di2.DatabaseHelperFactoryProvider;
import app.di2.DatabaseModule;
import app.di2.DatabaseRepositoryProvider;
import app.di2.DeviceRepositoryFactory;
import app.di2.DeviceRepositoryFactory2;
import app.di2.DeviceRepositoryProvider;
import app.di2.EventApiFactory;
import app.di2.FeedApiFactory;
import app.di2.GamePresenterModule;
import app.di2.GsonConverterFactoryProvider;
import app.di2.GsonFactory;
import app.di2.HomePresenterModule;
import app.di2.HttpClientFactory;
import app.di2.InputShopDataPresenterModule;
import app.di2.IoDispatcherProvider;
import app.di2.LoginPresenterModule;
import app.di2.NetworkModule;
import app.di2.OrderInteractorProvider;
import app.di2.OrderListPresenterModule;
import app.di2.OrderProductListPresenterModule;
import app.di2.PersonalMessagePresenterModule;
import app.di2.PersonalMessagesInteractorProvider;
import app.di2.PersonalMessagesPresenterModule;
import app.di2.PreferencesRepositoryProvider;
import app.di2.PresenterFactory;
import app.di2.PromoCodesPresenterProvider;
import app.di2.RandomProvider;
import app.di2.RateGoodsPresenterProvider;
import app.di2.RatingsOrderTypePresenterProvider;
import app.di2.RegistrationShopPresenterProvider;
import app.di2.ReportListPresenterProvider;
import app.di2.ReportPresenterProvider;
import app.di2.ReportProblemPresenterProvider;
import app.di2.RetrofitFactory;
import app.di2.RetrofitProvider;
import app.di2.ScanBarcodePresenterProvider;
import app.di2.SchedulerFactory;
import app.di2.Schedulers2;
import app.di2.SchedulersProvider;
import app.di2.ScoreRecentVisitsDialogPresenterProvider;
import app.di2.SearchCityPresenterProvider;
import app.di2.SellerListPresenterProvider;
import app.di2.SellerReviewDialogPresenterProvider;
import app.di2.ServiceInteractorProvider;
import app.di2.ServiceProvider;
import app.di2.SessionProvider;
import app.di2.SettingsProvider;
import app.di2.SharedPreferencesFactory;
import app.di2.ShopDataStoreProvider;
import app.di2.StorageModule;
import app.di2.StorageProvider;
import app.di2.StoryContainerPresenterProvider;
import app.di2.SwnnApiFactory;
import app.di2.SwnnBindingFactory;
import app.di2.SwnnJobDispatcherProvider;
import app.di2.SystemPresenterModule;
import app.di2.TrackApiFactory;
import app.di2.UtilsModule;
import app.di2.UtilsProvider;
import app.di2.WebViewInteractorFactory;
import app.di2.WebViewPresenterModule;
import app.di2.WialonApiFactory;
import app.di2.YandexGeocoderApiProvider;
import app.di3.CouponPresenterFactory;
import app.di3.CouponsInteractorFactory;
import app.di3.FavoriteToggler;
import app.di3.GetAppEventsFlowUseCase;
import app.di3.GetBonusPageUseCase;
import app.di3.GetGoodsByBarcodeUseCase;
import app.di3.GetUserInfoUseCase;
import app.di3.OneServiceFactory;
import app.di3.QueryServiceFactory;
import app.dialogs.LastUnavailableDialogReader;
import app.dialogs.LastUnavailableDialogWriter;
import app.domain.PushDataHandler;
import app.evrazo.RatingsFragment;
import app.evrazo.RatingsViewComponent;
import app.evrazo.RatingsViewFactory;
import app.evrazo.RatingsViewFactoryImpl;
import app.evrazo.RatingsViewInjector;
import app.factory.GetItemsUseCase;
import app.filter.ui.FiltersFragment;
import app.filter.ui.FilterFactory;
import app.filter.ui.FilterFactoryInjector;
import app.filter.ui.FilterFactoryProvider;
import app.filter.ui.FilterUseCaseFactory;
import app.factory2.SearchCountUseCase;
import app.factory2.SearchFilterUseCase;
import app.factory2.SearchHistoryUseCase;
import app.factory2.SearchQueryUseCase;
import app.goodsinfo.GoodsInfoFragment;
import app.goodsinfo.GoodsInfoFactory;
import app.goodsinfo.GoodsInfoInjector;
import app.goodsinfo.GoodsInfoProvider;
import app.goodsinfo.GoodsInfoProviderImpl;
import factory.GetGoodsInfoUseCase;
import app.intents.IntentNavigator;
import app.main.MainFragment;
import app.provider.StoriesUseCase;
import app.provider.StoryArticlesUseCase;
import app.provider.StoryCheckUseCase;
import app.provider.StoryPagesUseCase;
import app.store.state.StoresMapFragment;
import app.support.PlayServicesChecker;
import app.territory.TerritoryCleaner;
import app.territory.TerritoryFetcher;
import app.repository.TerritoryRepository;
import app.user.UserInfoDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import delivery.DeliverySettingsInteractor;

import di.provider.GetDeliverySettingsUseCase;

import di.provider.GetStoresUseCase;
import di.provider.SetStoreUseCase;
import gb.cydatra.model.CatalogInteractor;
import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.PersonalMessagesInteractor;
import gb.cydatra.model.PurchaseHistoryFilterInteractor;
import gb.cydatra.model.PurchaseHistoryFilterInteractor_Factory;
import gb.cydatra.model.WebViewInteractor;
import gb.cydatra.model.api.CatalogApi;
import gb.cydatra.model.api.SwnnApi;
import gb.cydatra.model.database.DatabaseRepository;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import gb.cydatra.model.repository.ConfigRepository;
import gb.cydatra.model.repository.RatingsPagingSource_Factory;
import gb.cydatra.ui.activity.home.HomePresenter;
import gb.cydatra.ui.activity.splash.SplashPresenter;
import gb.cydatra.ui.feature.account.personal.PersonalDataPresenter;
import gb.cydatra.ui.feature.account.profile.ProfilePresenter;
import gb.cydatra.ui.feature.account.promocode.PromoCodesPresenter;
import gb.cydatra.ui.feature.account.report.details.ReportPresenter;
import gb.cydatra.ui.feature.account.report.list.ReportListPresenter;
import gb.cydatra.ui.feature.account.system.SystemPresenter;
import gb.cydatra.ui.feature.auth.city.SearchCityPresenter;
import gb.cydatra.ui.feature.auth.confirm.ConfirmShopRegistrationPresenter;
import gb.cydatra.ui.feature.auth.container.RegistrationShopPresenter;
import gb.cydatra.ui.feature.auth.login.LoginPresenter;
import gb.cydatra.ui.feature.auth.registration.InputShopDataPresenter;
import gb.cydatra.ui.feature.base.BottomSheetContainerPresenter;
import gb.cydatra.ui.feature.bswebview.BottomSheetWebViewPresenter;
import gb.cydatra.ui.feature.checkout.home.OrderCheckoutPresenter;
import gb.cydatra.ui.feature.checkout.makeordersuccess.MakeOrderSuccessPresenter;
import gb.cydatra.ui.feature.checkout.paymentmethods.PaymentMethodsPresenter;
import gb.cydatra.ui.feature.coupon.bonus.CouponBonusPresenter;
import gb.cydatra.ui.feature.coupon.coupons.CouponListPresenter;
import gb.cydatra.ui.feature.coupon.game.GamePresenter;
import gb.cydatra.ui.feature.delivery.home.addressdata.AddressDataPresenter;
import gb.cydatra.ui.feature.delivery.home.map.DeliveryUserMapPresenter;
import gb.cydatra.ui.feature.delivery.home.search.SearchAddressPresenter;
import gb.cydatra.ui.feature.delivery.method.DeliveryMethodPresenter;
import gb.cydatra.ui.feature.delivery.useraddress.DeliveryAddressesPresenter;
import gb.cydatra.ui.feature.deliverytime.DeliveryDateTimePresenter;
import gb.cydatra.ui.feature.gift.BonusListPresenter;
import gb.cydatra.ui.feature.good.rating.order.RatingsOrderTypePresenter;
import gb.cydatra.ui.feature.good.rating.rate.RateGoodsPresenter;
import gb.cydatra.ui.feature.main.infopage.ObtaDorPresenter;
import gb.cydatra.ui.feature.notification.list.PersonalMessagesPresenter;
import gb.cydatra.ui.feature.notification.message.PersonalMessagePresenter;
import gb.cydatra.ui.feature.order.delivery.OrderDeliveryMapPresenter;
import gb.cydatra.ui.feature.order.delivery.carpin.CarPinPresenter;
import gb.cydatra.ui.feature.order.orders.OrderListPresenter;
import gb.cydatra.ui.feature.order.products.OrderProductListPresenter;
import gb.cydatra.ui.feature.payment.PaymentPresenter;
import gb.cydatra.ui.feature.purchasehistory.details.PurchaseDetailPresenter;
import gb.cydatra.ui.feature.purchasehistory.filter.PurchaseFilterPresenter;
import gb.cydatra.ui.feature.purchasehistory.list.PurchaseHistoryPresenter;
import gb.cydatra.ui.feature.qrcode.QRCodePresenter;
import gb.cydatra.ui.feature.scango.ScanBarcodePresenter;
import gb.cydatra.ui.feature.seller.list.SellerListPresenter;
import gb.cydatra.ui.feature.seller.report.ReportProblemPresenter;
import gb.cydatra.ui.feature.seller.review.SellerReviewDialogPresenter;
import gb.cydatra.ui.feature.seller.score.ScoreRecentVisitsDialogPresenter;
import gb.cydatra.ui.feature.story.container.StoryContainerPresenter;
import gb.cydatra.ui.feature.story.page.StoryPresenter;
import gb.cydatra.ui.feature.webview.WebViewPresenter;
import gb.cydatra.ui.screen.cart.CartFragment;

import gb.cydatra.ui.screen.cart.CartViewModel;
import goodslist.GoodsListFragment;

import java.util.Random;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import promo.invite.DynamicLinkHelper;

import qrcode.QrCodeReader;

import app.mapper.RecordMapper;

import search.SearchFragment;
import search.SearchViewModel;

import selectstore.SelectStoreFragment;

import selectstore.SelectStoreViewModel;
import sorting.SortingFragment;
import sorting.SortingViewModel;
import usecase.RatingSortUseCase;

import storelist.StoresListFragment;

import storelist.StoresListViewModel;
import ua.UiExecutor;

/**
 * The app-wide graph, written by hand in the form Dagger generates: the builder takes the modules
 * that AppComponentProvider passes, every binding is a Provider built from the module factories of
 * app/di2 and app/di3, and everything but the presenters is kept once per graph (DoubleCheck).
 * createScreenComponent gives a PresenterComponent whose interactors are kept once per
 * PresenterComponent and whose presenters are new on every call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

  private final AppModule appModule;

  private Provider contextProvider;

  private Provider sharedPreferencesProvider;

  private Provider configRepositoryProvider;

  // Built by SchedulerFactory from the shared preferences and handed to both HTTP client
  // providers.
  private Provider dnsProvider;

  private Provider loggingInterceptorProvider;

  private Provider authInterceptorProvider;

  private Provider cookieInterceptorProvider;

  // The client behind retrofitProvider, and so behind swnnApiProvider and catalogApiProvider.
  private Provider swnnHttpClientProvider;

  // Used by the two API providers that are built without retrofitProvider, and returned by
  // getRequestFactory.
  private Provider lightHttpClientProvider;

  private Provider gsonProvider;

  private Provider gsonConverterFactoryProvider;

  private Provider retrofitProvider;

  private Provider swnnApiProvider;

  private Provider catalogApiProvider;

  private Provider wialonApiProvider;

  private Provider yandexGeocoderApiProvider;

  private Provider preferencesRepositoryProvider;

  private Provider databaseHelperFactoryProvider;

  private Provider databaseRepositoryProvider;

  private Provider deviceRepositoryProvider;

  private Provider workManagerProvider;

  private Provider swnnJobDispatcherProvider;

  // Returned as AppSchedulers by appSchedulers() and as Schedulers2 by schedulers(), so the one
  // cached object must implement both types.
  private Provider appSchedulersProvider;

  // Not cached here, so every ioDispatcher() call in a screen component asks IoDispatcherProvider
  // again.
  private Provider ioDispatcherProvider;

  private Provider applicationScopeProvider;

  private Provider appEventsRepositoryProvider;

  private Provider sendAppEventUseCaseProvider;

  private Provider getAppEventsFlowUseCaseProvider;

  private Provider userInfoRepositoryProvider;

  private Provider userInfoDelegateProvider;

  private Provider randomProvider;

  private Provider dynamicLinkHelperProvider;

  private Provider playServicesCheckerProvider;

  private Provider recordMapperProvider;

  private Provider intentNavigatorProvider;

  private Provider contextHelperProvider;

  private Provider hapticHelperProvider;

  private Provider messagesSubjectProvider;

  private Provider dateFormatterProvider;

  // Read by the graph's push handler. It is also cast to repository.SettingsRepository by the
  // settings, clear-settings, chat and main-page button use cases.
  private Provider settingsRepositoryProvider;

  private Provider storyRepositoryProvider;

  private Provider searchRepositoryProvider;

  private Provider territoryRepositoryProvider;

  private Provider itemDataSourceProvider;

  private Provider informationBlockDataSourceProvider;

  private Provider pushDataHandlerProvider;

  private Provider imageLoaderProvider;

  // Only Builder.build calls this, after filling in defaults, so every module argument is
  // non-null.
  private DaggerAppComponent(AppModule appModuleParam, ContextModule contextModuleParam,
      CoroutineModule coroutineModuleParam, DatabaseModule databaseModuleParam,
      StorageModule storageModuleParam, NetworkModule networkModuleParam,
      UtilsModule utilsModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam, contextModuleParam, coroutineModuleParam, databaseModuleParam,
        storageModuleParam, networkModuleParam, utilsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The anonymous providers here create nothing until their first get; after that, DoubleCheck
  // hands back the same object on every call. Reordering these assignments can pass a still-null
  // field to a factory. Example: sharedPreferencesProvider is passed to ConfigRepositoryFactory2
  // right after its own assignment; with those two lines swapped, that factory would hold a null
  // provider.
  private void initialize(final AppModule appModuleParam, final ContextModule contextModuleParam,
      final CoroutineModule coroutineModuleParam, final DatabaseModule databaseModuleParam,
      final StorageModule storageModuleParam, final NetworkModule networkModuleParam,
      final UtilsModule utilsModuleParam) {
    // The context is read from the module on each get. Every provider below that needs it receives
    // this provider rather than a context: shared preferences, preferences, database helper,
    // device repository, services checker, context helper, haptic helper and date formatter.
    this.contextProvider = ContextProviderFactory.create(contextModuleParam);
    // Cached once per graph and read by the config repository and dnsProvider, so both see one
    // SharedPreferences object.
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(networkModuleParam, contextProvider));
    // This one cached config repository feeds the auth interceptor, Retrofit, the geocoder API and
    // getConfigRepository.
    this.configRepositoryProvider = DoubleCheck.provider(ConfigRepositoryFactory2.create(networkModuleParam, sharedPreferencesProvider));
    this.dnsProvider = DoubleCheck.provider(SchedulerFactory.create(networkModuleParam, sharedPreferencesProvider));
    // The three interceptor providers come from factories of other names. swnnHttpClientProvider
    // takes all three, the light client only the logging one.
    this.loggingInterceptorProvider = DoubleCheck.provider(AccountManagerFactory.create(networkModuleParam));
    // The auth interceptor is built with the config repository, so configRepositoryProvider must
    // be assigned first.
    this.authInterceptorProvider = DoubleCheck.provider(ConfigGatewayFactory.create(networkModuleParam, configRepositoryProvider));
    this.cookieInterceptorProvider = DoubleCheck.provider(HttpClientFactory.create(networkModuleParam));
    // Example of the ordering rule: dnsProvider and the three interceptors are assigned above, so
    // this client receives four already assigned providers.
    this.swnnHttpClientProvider = DoubleCheck.provider(ConfigRepositoryFactory.create(networkModuleParam, dnsProvider, authInterceptorProvider, cookieInterceptorProvider, loggingInterceptorProvider));
    this.lightHttpClientProvider = DoubleCheck.provider(RetrofitProvider.create(networkModuleParam, dnsProvider, loggingInterceptorProvider));
    // One Gson per graph. It backs the shared converter factory and is also handed to the main
    // page popup repository and the contact store used at checkout.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModuleParam));
    this.gsonConverterFactoryProvider = DoubleCheck.provider(GsonConverterFactoryProvider.create(networkModuleParam, gsonProvider));
    // One Retrofit instance per graph, built on swnnHttpClient with the shared Gson converter and
    // the config repository; swnnApi and catalogApi both come from it.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, swnnHttpClientProvider, gsonConverterFactoryProvider, configRepositoryProvider));
    this.swnnApiProvider = DoubleCheck.provider(SwnnApiFactory.create(networkModuleParam, retrofitProvider));
    this.catalogApiProvider = DoubleCheck.provider(CatalogApiFactory.create(networkModuleParam, retrofitProvider));
    // These two APIs skip the shared Retrofit and sit on the light client with the same converter;
    // the second also reads the config repository.
    this.wialonApiProvider = DoubleCheck.provider(WialonApiFactory.create(networkModuleParam, lightHttpClientProvider, gsonConverterFactoryProvider));
    this.yandexGeocoderApiProvider = DoubleCheck.provider(YandexGeocoderApiProvider.create(networkModuleParam, lightHttpClientProvider, gsonConverterFactoryProvider, configRepositoryProvider));
    // The preferences repository backs the device and user info repositories here, and the
    // screen-level objects that call preferences().
    this.preferencesRepositoryProvider = DoubleCheck.provider(PreferencesRepositoryProvider.create(appModuleParam, contextProvider));
    this.databaseHelperFactoryProvider = DoubleCheck.provider(DatabaseHelperFactoryProvider.create(databaseModuleParam, contextProvider));
    // Built from the cached database helper. The territory repository, push handler, client,
    // catalog and messages interactors and the coupons and zone services all read this one
    // instance.
    this.databaseRepositoryProvider = DoubleCheck.provider(DatabaseRepositoryProvider.create(databaseModuleParam, databaseHelperFactoryProvider));
    this.deviceRepositoryProvider = DoubleCheck.provider(DeviceRepositoryProvider.create(appModuleParam, contextProvider, preferencesRepositoryProvider));
    // Not cached itself; only the job dispatcher wrapping it is.
    this.workManagerProvider = SessionProvider.create(appModuleParam);
    this.swnnJobDispatcherProvider = DoubleCheck.provider(SwnnJobDispatcherProvider.create(appModuleParam, workManagerProvider));
    this.appSchedulersProvider = DoubleCheck.provider(SchedulersProvider.create(appModuleParam));
    this.ioDispatcherProvider = IoDispatcherProvider.create(coroutineModuleParam);
    // The application scope is cached for the graph and built with the io dispatcher. The
    // app-event sender, the push handler, the checkout presenter and the goods info factory all
    // get this same scope.
    this.applicationScopeProvider = DoubleCheck.provider(TrackApiFactory.create(coroutineModuleParam, ioDispatcherProvider));
    this.appEventsRepositoryProvider = DoubleCheck.provider(AppModuleEventsFactory.create(appModuleParam));
    // Both event use cases are built on the one cached app-events repository; the sender also
    // takes the application scope.
    this.sendAppEventUseCaseProvider = DoubleCheck.provider(QueryServiceFactory.create(applicationScopeProvider, appEventsRepositoryProvider));
    this.getAppEventsFlowUseCaseProvider = DoubleCheck.provider(OneServiceFactory.create(appEventsRepositoryProvider));
    // Built directly rather than from a factory; the cast expects the preferences provider to
    // yield an IPreferencesRepository.
    this.userInfoRepositoryProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return new UserInfoRepositoryImpl((IPreferencesRepository) preferencesRepositoryProvider.get());
      }
    });
    // The cast to UserInfoRepositoryImpl holds because the provider above constructs exactly that
    // class. This one delegate is handed to the repositories, services and interactors built after
    // it.
    this.userInfoDelegateProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return new UserInfoDelegate((UserInfoRepositoryImpl) userInfoRepositoryProvider.get());
      }
    });
    // Cached, so getRandom returns one Random per graph.
    this.randomProvider = DoubleCheck.provider(RandomProvider.create(appModuleParam));
    // DynamicLinkHelper comes from CounterProvider; getApiService and ShareAppService both receive
    // this cached instance.
    this.dynamicLinkHelperProvider = DoubleCheck.provider(CounterProvider.create(storageModuleParam));
    // Returned by getTimeSource; built from StorageModule with the context.
    this.playServicesCheckerProvider = DoubleCheck.provider(ServiceProvider.create(storageModuleParam, contextProvider));
    this.recordMapperProvider = DoubleCheck.provider(StorageProvider.create(storageModuleParam));
    // Cached for the graph, so getLinkService in each screen component returns this same
    // navigator.
    this.intentNavigatorProvider = DoubleCheck.provider(CacheFactory.create(appModuleParam));
    this.contextHelperProvider = DoubleCheck.provider(ContextHelperFactory.create(appModuleParam, contextProvider));
    // The haptic helper reaches the client and personal messages interactors of each screen
    // component; the messages subject built next reaches only the personal messages one.
    this.hapticHelperProvider = DoubleCheck.provider(UtilsProvider.create(utilsModuleParam, contextProvider));
    this.messagesSubjectProvider = DoubleCheck.provider(SettingsProvider.create(utilsModuleParam));
    // checkNotNullFromProvides throws if provideLocationRepository returns null. The result is
    // used as a DateFormatter by the delivery date formatter and the date-time presenter.
    this.dateFormatterProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(appModuleParam.provideLocationRepository((Context) contextProvider.get()));
      }
    });
    // From here to informationBlockDataSourceProvider, each repository is built from the io
    // dispatcher, swnnApi and the user info delegate. The territory one is also built from the
    // database repository.
    this.settingsRepositoryProvider = DoubleCheck.provider(ServiceInteractorProvider.create(appModuleParam, ioDispatcherProvider, swnnApiProvider, userInfoDelegateProvider));
    // An anonymous provider around appModule.provideStoryRepository; a null result throws on first
    // get. The story presenters and the catalog and main screens read this cached repository
    // through storyRepository().
    this.storyRepositoryProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(appModuleParam.provideStoryRepository(
            (kotlinx.coroutines.CoroutineDispatcher) ioDispatcherProvider.get(),
            (SwnnApi) swnnApiProvider.get(),
            (UserInfoDelegate) userInfoDelegateProvider.get()));
      }
    });
    this.searchRepositoryProvider = DoubleCheck.provider(OrderInteractorProvider.create(appModuleParam, ioDispatcherProvider, swnnApiProvider, userInfoDelegateProvider));
    // The only one of these repositories that reads the database repository; the territory
    // fetcher, cleaner and selector all wrap it.
    this.territoryRepositoryProvider = DoubleCheck.provider(CatalogInteractorProvider.create(appModuleParam, ioDispatcherProvider, swnnApiProvider, databaseRepositoryProvider, userInfoDelegateProvider));
    // The item data source backs the barcode, item and promotion goods use cases in the screen
    // component.
    this.itemDataSourceProvider = DoubleCheck.provider(EventApiFactory.create(appModuleParam, ioDispatcherProvider, swnnApiProvider, userInfoDelegateProvider));
    this.informationBlockDataSourceProvider = DoubleCheck.provider(FeedApiFactory.create(appModuleParam, ioDispatcherProvider, swnnApiProvider, userInfoDelegateProvider));
    // The push handler comes last because it needs the settings repository assigned just before
    // it, along with the scope, database and device repositories.
    this.pushDataHandlerProvider = DoubleCheck.provider(DeviceRepositoryFactory.create(appModuleParam, ioDispatcherProvider, applicationScopeProvider, databaseRepositoryProvider, deviceRepositoryProvider, settingsRepositoryProvider));
    // Cached, so getImageLoader returns the same anonymous ImageLoader for the graph's lifetime.
    this.imageLoaderProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return new ImageLoader() {
        };
      }
    });
  }

  // Each top-level getter returns its provider's object, cast from the raw Provider. Every
  // provider read by these getters is DoubleCheck-cached, so repeated calls give the same object.
  @Override
  public Random getRandom() {
    return (Random) randomProvider.get();
  }

  @Override
  public RecordMapper getSessionStore() {
    return (RecordMapper) recordMapperProvider.get();
  }

  @Override
  public IPreferencesRepository getPreferencesRepository() {
    return (IPreferencesRepository) preferencesRepositoryProvider.get();
  }

  @Override
  public DynamicLinkHelper getApiService() {
    return (DynamicLinkHelper) dynamicLinkHelperProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    return (ImageLoader) imageLoaderProvider.get();
  }

  // Returns the light client, not the one behind Retrofit.
  @Override
  public OkHttpClient getRequestFactory() {
    return (OkHttpClient) lightHttpClientProvider.get();
  }

  // Each call builds a new PresenterComponentImpl, so component-level objects such as the client
  // interactor are not shared between two screen components, while graph-level ones are. Example:
  // two screens give two client interactors but one swnnApi. A null factory throws at once.
  @Override
  public PresenterComponent createScreenComponent(PresenterFactory factory) {
    Preconditions.checkNotNull(factory);
    return new PresenterComponentImpl(factory);
  }

  @Override
  public PlayServicesChecker getTimeSource() {
    return (PlayServicesChecker) playServicesCheckerProvider.get();
  }

  @Override
  public PushDataHandler getPushDataHandler() {
    return (PushDataHandler) pushDataHandlerProvider.get();
  }

  // The only way to construct the component, since its constructor is private.
  public static final class Builder {
    private AppModule appModule;

    private ContextModule contextModule;

    private CoroutineModule coroutineModule;

    private DatabaseModule databaseModule;

    private StorageModule storageModule;

    private NetworkModule networkModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    /**
     * Every setter rejects null at once and returns the builder for chaining; setting a module
     * twice keeps the last one.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder coroutineModule(CoroutineModule coroutineModule) {
      this.coroutineModule = Preconditions.checkNotNull(coroutineModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * ContextModule holds the context and has no default; every other module is made here when it
     * was not given.
     */
    public AppComponent build() {
      // Throws IllegalStateException when contextModule was never set.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // Each other module that was not set is created with its no-argument constructor.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (coroutineModule == null) {
        this.coroutineModule = new CoroutineModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      // The component takes the modules as they are at this call; later setter calls on the
      // builder do not reach a component already built.
      return new DaggerAppComponent(appModule, contextModule, coroutineModule, databaseModule,
          storageModule, networkModule, utilsModule);
    }
  }

  // An inner class, so its initialize and helpers read the outer graph's provider fields directly;
  // its own providers are cached only for this component's lifetime.
  private final class PresenterComponentImpl implements PresenterComponent {
    /**
     * Passed first to the module and provider helpers that take it, and used directly for the
     * confirm-registration and story presenters.
     */
    private final PresenterFactory presenterFactory;

    private Provider clientInteractorProvider;

    private Provider catalogInteractorProvider;

    private Provider personalMessagesInteractorProvider;

    private Provider cartRepositoryProvider;

    private Provider catalogRepositoryProvider;

    private Provider storeRepositoryProvider;

    private Provider webViewInteractorProvider;

    private Provider getUserInfoUseCaseProvider;

    private Provider favoriteTogglerProvider;

    private Provider deliverySettingsInteractorProvider;

    private Provider purchaseHistoryFilterInteractorProvider;

    private Provider shareAppServiceProvider;

    private Provider accountRepositoryProvider;

    private Provider mainPagePopupRepositoryProvider;

    private Provider couponsServiceProvider;

    private Provider ratingsServiceProvider;

    private Provider salesRepositoryProvider;

    private Provider deliveryZoneResolverProvider;

    private Provider getSettingsUseCaseProvider;

    private Provider uiExecutorProvider;

    /**
     * Built only by createScreenComponent. initialize runs at once, so the provider fields are set
     * before any getter can run.
     */
    private PresenterComponentImpl(PresenterFactory presenterFactoryParam) {
      this.presenterFactory = presenterFactoryParam;
      initialize(presenterFactoryParam);
    }

    /**
     * The same ordering rule holds. The client interactor is assigned before the store repository
     * and web view providers that take it, and the catalog repository and user info use case
     * before the favorite toggler.
     */
    private void initialize(final PresenterFactory presenterFactoryParam) {
      // Cached per component and returned by getClientInteractor, which most presenters here take.
      // It is built from graph-level APIs, repositories, schedulers, helpers, the job dispatcher
      // and the event sender.
      this.clientInteractorProvider = DoubleCheck.provider(ClientInteractorFactory.create(presenterFactoryParam, swnnApiProvider, wialonApiProvider, yandexGeocoderApiProvider, deviceRepositoryProvider, databaseRepositoryProvider, preferencesRepositoryProvider, appSchedulersProvider, hapticHelperProvider, swnnJobDispatcherProvider, userInfoDelegateProvider, sendAppEventUseCaseProvider));
      this.catalogInteractorProvider = DoubleCheck.provider(CatalogInteractorFactory.create(presenterFactoryParam, appSchedulersProvider, catalogApiProvider, databaseRepositoryProvider, preferencesRepositoryProvider, userInfoDelegateProvider));
      // getPersonalMessagesInteractor returns this cached interactor, so the splash, home, profile
      // and message presenters of one component and the main screen's counter share it.
      this.personalMessagesInteractorProvider = DoubleCheck.provider(PersonalMessagesInteractorProvider.create(presenterFactoryParam, swnnApiProvider, deviceRepositoryProvider, databaseRepositoryProvider, preferencesRepositoryProvider, messagesSubjectProvider, hapticHelperProvider, swnnJobDispatcherProvider));
      // The cart repository from SwnnBindingFactory backs the cart use cases and the bonus page
      // use case built further down.
      this.cartRepositoryProvider = DoubleCheck.provider(SwnnBindingFactory.create(presenterFactoryParam, ioDispatcherProvider, swnnApiProvider, userInfoDelegateProvider));
      // The catalog repository from CatalogStoreFactory uses both catalogApi and swnnApi. It backs
      // the catalog loaders, refreshers, fetchers, goods info, sorting and ratings paging built
      // below.
      this.catalogRepositoryProvider = DoubleCheck.provider(CatalogStoreFactory.create(presenterFactoryParam, ioDispatcherProvider, catalogApiProvider, swnnApiProvider, userInfoDelegateProvider));
      // The store repository also takes the client interactor, which is why that provider is
      // assigned first.
      this.storeRepositoryProvider = DoubleCheck.provider(DeviceRepositoryFactory2.create(presenterFactoryParam, ioDispatcherProvider, swnnApiProvider, userInfoDelegateProvider, clientInteractorProvider));
      this.webViewInteractorProvider = DoubleCheck.provider(WebViewInteractorFactory.create(presenterFactoryParam, userInfoDelegateProvider, clientInteractorProvider));
      // Neither of these two is wrapped in DoubleCheck, so this component keeps no copy of them.
      // The favorite toggler's factory gets the catalog repository, the user info use case
      // provider and the events repository.
      this.getUserInfoUseCaseProvider = CouponPresenterFactory.create(userInfoRepositoryProvider);
      this.favoriteTogglerProvider = CouponsInteractorFactory.create(ioDispatcherProvider, catalogRepositoryProvider, getUserInfoUseCaseProvider, appEventsRepositoryProvider);
      // Cached per component, so the purchase history and purchase filter presenters from one
      // component hold the same interactor.
      this.purchaseHistoryFilterInteractorProvider = DoubleCheck.provider(PurchaseHistoryFilterInteractor_Factory.create(appSchedulersProvider));
      // Built from graph-level objects on first get and cached per component;
      // deliverySettingsInteractor() and deliverySettingsManager() return this one object.
      this.deliverySettingsInteractorProvider = DoubleCheck.provider(new Provider() {
        @Override
        public Object get() {
          return new DeliverySettingsInteractor(swnnApi(), preferences(), userInfoDelegate());
        }
      });
      // The services and repositories from here to deliveryZoneResolverProvider are constructed
      // directly and cached per component. Each takes swnnApi and the user info delegate, and some
      // also take preferences, the database repository, Gson or the dynamic link helper.
      this.shareAppServiceProvider = DoubleCheck.provider(new Provider() {
        @Override
        public Object get() {
          return new ShareAppService(swnnApi(), (DynamicLinkHelper) dynamicLinkHelperProvider.get(), userInfoDelegate());
        }
      });
      this.accountRepositoryProvider = DoubleCheck.provider(new Provider() {
        @Override
        public Object get() {
          return new AccountRepository(swnnApi(), userInfoDelegate());
        }
      });
      this.mainPagePopupRepositoryProvider = DoubleCheck.provider(new Provider() {
        @Override
        public Object get() {
          return new MainPagePopupRepository(swnnApi(), preferences(), (Gson) gsonProvider.get(), userInfoDelegate());
        }
      });
      this.couponsServiceProvider = DoubleCheck.provider(new Provider() {
        @Override
        public Object get() {
          return new CouponsService(swnnApi(), databaseRepository(), userInfoDelegate());
        }
      });
      this.ratingsServiceProvider = DoubleCheck.provider(new Provider() {
        @Override
        public Object get() {
          return new RatingsService(swnnApi(), userInfoDelegate());
        }
      });
      this.salesRepositoryProvider = DoubleCheck.provider(new Provider() {
        @Override
        public Object get() {
          return new SalesRepository(swnnApi(), userInfoDelegate());
        }
      });
      this.deliveryZoneResolverProvider = DoubleCheck.provider(new Provider() {
        @Override
        public Object get() {
          return new DeliveryZoneResolver(swnnApi(), databaseRepository(), userInfoDelegate());
        }
      });
      // Cached per component and passed as a Provider to the catalog, main, goods info and
      // subgroup factories, so they share this instance.
      this.getSettingsUseCaseProvider = DoubleCheck.provider(new Provider() {
        @Override
        public Object get() {
          return new GetSettingsUseCase(ioDispatcher(), (repository.SettingsRepository) settingsRepositoryProvider.get());
        }
      });
      // Made on first get and reused for this component through getCacheProvider.
      this.uiExecutorProvider = DoubleCheck.provider(new Provider() {
        @Override
        public Object get() {
          return new UiExecutor();
        }
      });
    }

    /**
     * These helpers call get on outer providers and cast. They return cached objects, except
     * ioDispatcher(), whose provider is not cached.
     */
    private SwnnApi swnnApi() {
      return (SwnnApi) swnnApiProvider.get();
    }

    private CatalogApi catalogApi() {
      return (CatalogApi) catalogApiProvider.get();
    }

    private IPreferencesRepository preferences() {
      return (IPreferencesRepository) preferencesRepositoryProvider.get();
    }

    private DatabaseRepository databaseRepository() {
      return (DatabaseRepository) databaseRepositoryProvider.get();
    }

    private UserInfoDelegate userInfoDelegate() {
      return (UserInfoDelegate) userInfoDelegateProvider.get();
    }

    private kotlinx.coroutines.CoroutineDispatcher ioDispatcher() {
      return (kotlinx.coroutines.CoroutineDispatcher) ioDispatcherProvider.get();
    }

    private AppSchedulers appSchedulers() {
      return (AppSchedulers) appSchedulersProvider.get();
    }

    /**
     * Same provider as appSchedulers(), viewed as Schedulers2.
     */
    private Schedulers2 schedulers() {
      return (Schedulers2) appSchedulersProvider.get();
    }

    private app.di3.SendAppEventUseCase sendAppEventUseCase() {
      return (app.di3.SendAppEventUseCase) sendAppEventUseCaseProvider.get();
    }

    private GetAppEventsFlowUseCase getAppEventsFlowUseCase() {
      return (GetAppEventsFlowUseCase) getAppEventsFlowUseCaseProvider.get();
    }

    private DeliverySettingsInteractor deliverySettingsInteractor() {
      return (DeliverySettingsInteractor) deliverySettingsInteractorProvider.get();
    }

    /**
     * Another name for deliverySettingsInteractor(); both read the same cached provider.
     */
    private DeliverySettingsInteractor deliverySettingsManager() {
      return (DeliverySettingsInteractor) deliverySettingsInteractorProvider.get();
    }

    private ShareAppService shareAppService() {
      return (ShareAppService) shareAppServiceProvider.get();
    }

    private GetSettingsUseCase getSettingsUseCase() {
      return (GetSettingsUseCase) getSettingsUseCaseProvider.get();
    }

    /**
     * From here to updateCartProductsUseCase, each helper builds a new use case on every call
     * around cached repositories.
     */
    private ClearSettingsUseCase clearSettingsUseCase() {
      return new ClearSettingsUseCase((repository.SettingsRepository) settingsRepositoryProvider.get());
    }

    /**
     * The fetcher and cleaner are new objects on each call but share the graph's territory
     * repository and the io dispatcher.
     */
    private TerritoryFetcher territoryFetcher() {
      return new TerritoryFetcher(ioDispatcher(), (TerritoryRepository) territoryRepositoryProvider.get());
    }

    private TerritoryCleaner territoryCleaner() {
      return new TerritoryCleaner(ioDispatcher(), (TerritoryRepository) territoryRepositoryProvider.get());
    }

    /**
     * A new formatter on each call around the graph's date formatter.
     */
    private DeliveryDateFormatter deliveryDateFormatter() {
      return new DeliveryDateFormatter((DateFormatter) dateFormatterProvider.get());
    }

    private SetCartDeliveryTypeAndNotifyUseCase setCartDeliveryTypeAndNotifyUseCase() {
      // Each caller gets its own instance over the shared cart repository and event sender.
      return new SetCartDeliveryTypeAndNotifyUseCase(ioDispatcher(), (repository.CartRepository) cartRepositoryProvider.get(), sendAppEventUseCase());
    }

    private UpdateCartProductsUseCase updateCartProductsUseCase() {
      // Takes the delivery settings interactor and the events repository besides the cart
      // repository, all shared within this component.
      return new UpdateCartProductsUseCase(ioDispatcher(), (repository.CartRepository) cartRepositoryProvider.get(), deliverySettingsManager(), (app.data.AppEventsRepository) appEventsRepositoryProvider.get());
    }

    private repository.StoryRepository storyRepository() {
      return (repository.StoryRepository) storyRepositoryProvider.get();
    }

    /**
     * No presenter getter keeps its result: each call goes again to presenterFactory, a module or
     * provider method, or a constructor, while the interactors passed in are the cached ones.
     * Example: calling getLoginPresenter twice gives two presenters that share one client
     * interactor.
     */
    @Override
    public ConfirmShopRegistrationPresenter getConfirmShopRegistrationPresenter() {
      // Built by presenterFactory itself, with the client interactor, the catalog interactor and
      // the Schedulers2 view of the schedulers.
      return presenterFactory.createConfirmShopRegistrationPresenter(getClientInteractor(), (CatalogInteractor) catalogInteractorProvider.get(), schedulers());
    }

    @Override
    public InputShopDataPresenter getInputShopDataPresenter() {
      // The shop data store comes from a static call with the presenter factory on every request.
      return InputShopDataPresenterModule.provideInputShopDataPresenter(presenterFactory, getClientInteractor(), ShopDataStoreProvider.provideShopDataStore(presenterFactory), getAppEventsFlowUseCase(), appSchedulers());
    }

    @Override
    public RegistrationShopPresenter getRegistrationShopPresenter() {
      // Module and provider helpers such as this one receive presenterFactory first, then the
      // dependencies they pass on.
      return RegistrationShopPresenterProvider.create(presenterFactory, getClientInteractor(), appSchedulers());
    }

    @Override
    public SearchCityPresenter getSearchCityPresenter() {
      return SearchCityPresenterProvider.provideSearchCityPresenter(presenterFactory, getClientInteractor(), sendAppEventUseCase(), schedulers());
    }

    @Override
    public SplashPresenter getSplashPresenter() {
      // The reader and writer are new objects over the same preferences repository.
      return new SplashPresenter(getClientInteractor(), getSettingsUseCase(), new LastUnavailableDialogReader(preferences()), new LastUnavailableDialogWriter(preferences()), getPersonalMessagesInteractor(), schedulers());
    }

    @Override
    public LoginPresenter getLoginPresenter() {
      return LoginPresenterModule.providePresenter(presenterFactory, getClientInteractor(), appSchedulers());
    }

    @Override
    public SystemPresenter getSystemPresenter() {
      // The config repository is graph-level, fetched through getConfigRepository.
      return SystemPresenterModule.provideSystemPresenter(presenterFactory, getClientInteractor(), getConfigRepository(), appSchedulers());
    }

    @Override
    public HomePresenter getHomePresenter() {
      // Takes the schedulers, client, delivery settings and personal messages interactors, the
      // popup repository, both event use cases and a new delivery-type use case.
      return HomePresenterModule.provideHomePresenter(presenterFactory, appSchedulers(), getClientInteractor(), deliverySettingsManager(), getPersonalMessagesInteractor(), (MainPagePopupRepository) mainPagePopupRepositoryProvider.get(), sendAppEventUseCase(), getAppEventsFlowUseCase(), setCartDeliveryTypeAndNotifyUseCase());
    }

    @Override
    public OrderListPresenter getOrderListPresenter() {
      return OrderListPresenterModule.provideOrderListPresenter(presenterFactory, getClientInteractor(), shareAppService(), appSchedulers());
    }

    @Override
    public PersonalMessagesPresenter getPersonalMessagesPresenter() {
      return PersonalMessagesPresenterModule.providePersonalMessagesPresenter(presenterFactory, getPersonalMessagesInteractor(), appSchedulers());
    }

    @Override
    public PersonalMessagePresenter getPersonalMessagePresenter() {
      // Gets the share service and the event sender besides the messages interactor and the
      // client.
      return PersonalMessagePresenterModule.providePersonalMessagePresenter(presenterFactory, getPersonalMessagesInteractor(), appSchedulers(), shareAppService(), getClientInteractor(), sendAppEventUseCase());
    }

    @Override
    public PurchaseHistoryPresenter getPurchaseHistoryPresenter() {
      // Shares the per-component filter interactor with the purchase filter presenter.
      return new PurchaseHistoryPresenter((SalesRepository) salesRepositoryProvider.get(), (PurchaseHistoryFilterInteractor) purchaseHistoryFilterInteractorProvider.get(), getSettingsUseCase(), schedulers());
    }

    @Override
    public PurchaseDetailPresenter getPurchaseDetailPresenter() {
      // Takes the user info delegate directly, besides the per-component sales repository.
      return new PurchaseDetailPresenter((SalesRepository) salesRepositoryProvider.get(), sendAppEventUseCase(), userInfoDelegate(), schedulers());
    }

    @Override
    public PurchaseFilterPresenter getPurchaseFilterPresenter() {
      return new PurchaseFilterPresenter((PurchaseHistoryFilterInteractor) purchaseHistoryFilterInteractorProvider.get(), schedulers());
    }

    @Override
    public PromoCodesPresenter getPromoCodesPresenter() {
      return PromoCodesPresenterProvider.create(presenterFactory, getClientInteractor(), appSchedulers());
    }

    @Override
    public ProfilePresenter getProfilePresenter() {
      // getNetworkSdk, territoryFetcher, territoryCleaner and clearSettingsUseCase each build new
      // objects for this presenter.
      return new ProfilePresenter(getClientInteractor(), getPersonalMessagesInteractor(), shareAppService(), getNetworkSdk(), (AccountRepository) accountRepositoryProvider.get(), getSettingsUseCase(), territoryFetcher(), territoryCleaner(), clearSettingsUseCase(), userInfoDelegate(), schedulers());
    }

    @Override
    public PersonalDataPresenter getPersonalDataPresenter() {
      return new PersonalDataPresenter((AccountRepository) accountRepositoryProvider.get(), getClientInteractor(), getSettingsUseCase(), territoryFetcher(), territoryCleaner(), getAppEventsFlowUseCase(), clearSettingsUseCase(), schedulers());
    }

    @Override
    public ReportListPresenter getReportListPresenter() {
      return ReportListPresenterProvider.create(presenterFactory, getClientInteractor(), appSchedulers());
    }

    @Override
    public ReportPresenter getReportPresenter() {
      return ReportPresenterProvider.create(presenterFactory, getClientInteractor(), appSchedulers());
    }

    @Override
    public OrderDeliveryMapPresenter getOrderDeliveryMapPresenter() {
      return new OrderDeliveryMapPresenter(getClientInteractor(), schedulers());
    }

    @Override
    public OrderProductListPresenter getOrderProductListPresenter() {
      return OrderProductListPresenterModule.provideOrderProductListPresenter(presenterFactory, getClientInteractor(), appSchedulers());
    }

    @Override
    public ReportProblemPresenter getReportProblemPresenter() {
      return ReportProblemPresenterProvider.create(presenterFactory, getClientInteractor(), appSchedulers(), userInfoDelegate());
    }

    @Override
    public ScanBarcodePresenter getScanBarcodePresenter() {
      // The barcode use case is created for this presenter from the item data source and the
      // settings use case.
      return ScanBarcodePresenterProvider.create(presenterFactory, (CatalogInteractor) catalogInteractorProvider.get(), appSchedulers(),
          new GetGoodsByBarcodeUseCase(ioDispatcher(), (app.domain.ItemDataSource) itemDataSourceProvider.get(), getSettingsUseCase()),
          (FavoriteToggler) favoriteTogglerProvider.get(), getAppEventsFlowUseCase(), deliverySettingsManager(),
          setCartDeliveryTypeAndNotifyUseCase(), updateCartProductsUseCase(), getSettingsUseCase());
    }

    @Override
    public CouponListPresenter getCouponListPresenter() {
      // The coupon list, bonus and game presenters all share this component's coupons service.
      return CouponListPresenterModule.provideCouponListPresenter(presenterFactory, (CouponsService) couponsServiceProvider.get(), appSchedulers());
    }

    @Override
    public ObtaDorPresenter getObtaDorPresenter() {
      return new ObtaDorPresenter((MainPagePopupRepository) mainPagePopupRepositoryProvider.get(), shareAppService(), schedulers());
    }

    @Override
    public OrderCheckoutPresenter getOrderCheckoutPresenter() {
      // The cart total repository and the contact store are new for each checkout presenter; the
      // application scope is the graph's one.
      return new OrderCheckoutPresenter(getClientInteractor(), (CatalogInteractor) catalogInteractorProvider.get(),
          new CartTotalRepository(catalogApi(), swnnApi(), userInfoDelegate()), deliverySettingsManager(),
          deliveryDateFormatter(), new AnotherPersonContactStore(preferences(), (Gson) gsonProvider.get()),
          getAppEventsFlowUseCase(), sendAppEventUseCase(), setCartDeliveryTypeAndNotifyUseCase(),
          (kotlinx.coroutines.CoroutineScope) applicationScopeProvider.get(), schedulers());
    }

    @Override
    public CouponBonusPresenter getCouponBonusPresenter() {
      return new CouponBonusPresenter((CouponsService) couponsServiceProvider.get(), schedulers());
    }

    @Override
    public DeliveryUserMapPresenter getDeliveryUserMapPresenter() {
      // Uses the delivery settings interactor and the zone resolver cached for this component.
      return new DeliveryUserMapPresenter(getAppEventsFlowUseCase(), sendAppEventUseCase(), getClientInteractor(), deliverySettingsInteractor(), (DeliveryZoneResolver) deliveryZoneResolverProvider.get(), schedulers());
    }

    @Override
    public DeliveryAddressesPresenter getDeliveryAddressesPresenter() {
      return new DeliveryAddressesPresenter(deliverySettingsManager(), deliveryDateFormatter(), sendAppEventUseCase(), schedulers());
    }

    @Override
    public AddressDataPresenter getAddressDataPresenter() {
      return new AddressDataPresenter(schedulers(), sendAppEventUseCase(), deliverySettingsManager());
    }

    @Override
    public SearchAddressPresenter getSearchAddressPresenter() {
      return new SearchAddressPresenter(sendAppEventUseCase(), getClientInteractor(), (DeliveryZoneResolver) deliveryZoneResolverProvider.get(), deliverySettingsManager(), schedulers());
    }

    @Override
    public RatingsOrderTypePresenter getRatingsOrderTypePresenter() {
      // The ratings service is shared by the two rating presenters of one component.
      return RatingsOrderTypePresenterProvider.create(presenterFactory, (RatingsService) ratingsServiceProvider.get(), appSchedulers(), sendAppEventUseCase());
    }

    @Override
    public RateGoodsPresenter getRateGoodsPresenter() {
      return RateGoodsPresenterProvider.create(presenterFactory, (RatingsService) ratingsServiceProvider.get(), sendAppEventUseCase(), appSchedulers());
    }

    @Override
    public ScoreRecentVisitsDialogPresenter getScoreRecentVisitsDialogPresenter() {
      return ScoreRecentVisitsDialogPresenterProvider.create(presenterFactory, appSchedulers());
    }

    @Override
    public SellerReviewDialogPresenter getSellerReviewDialogPresenter() {
      return SellerReviewDialogPresenterProvider.provideSellerReviewDialogPresenter(presenterFactory, getClientInteractor(), appSchedulers());
    }

    @Override
    public QRCodePresenter getQRCodePresenter() {
      // A new QrCodeReader over the preferences each time.
      return new QRCodePresenter(new QrCodeReader(preferences()), schedulers());
    }

    @Override
    public MakeOrderSuccessPresenter getMakeOrderSuccessPresenter() {
      return new MakeOrderSuccessPresenter(new OrderInfoRepository(catalogApi(), userInfoDelegate()), schedulers());
    }

    @Override
    public CarPinPresenter getCarPinPresenter() {
      return CarPinPresenterProvider.provideCarPinPresenter(presenterFactory, getClientInteractor(), (CatalogInteractor) catalogInteractorProvider.get(), schedulers());
    }

    @Override
    public BonusListPresenter getBonusListPresenter() {
      // The bonus page use case is built over the per-component cart repository.
      return BonusListPresenterProvider.provideBonusListPresenter(presenterFactory, new GetBonusPageUseCase(ioDispatcher(), (repository.CartRepository) cartRepositoryProvider.get()), schedulers());
    }

    @Override
    public DeliveryMethodPresenter getDeliveryMethodPresenter() {
      // The availability use case wraps the cached settings use case and is new for each
      // presenter.
      return new DeliveryMethodPresenter(deliverySettingsInteractor(), deliveryDateFormatter(), new GetDeliveryAvailabilityUseCase(ioDispatcher(), getSettingsUseCase()), sendAppEventUseCase(), getAppEventsFlowUseCase(), schedulers());
    }

    @Override
    public DeliveryDateTimePresenter getDeliveryDateTimePresenter() {
      return new DeliveryDateTimePresenter(deliverySettingsManager(), (DateFormatter) dateFormatterProvider.get(), schedulers());
    }

    @Override
    public IntentNavigator getLinkService() {
      // Graph-level, so every screen component returns the same navigator.
      return (IntentNavigator) intentNavigatorProvider.get();
    }

    @Override
    public WebViewPresenter getWebViewPresenter() {
      // The web view interactor was built with the same client interactor that is passed here
      // alongside it.
      return WebViewPresenterModule.provideWebViewPresenter(presenterFactory, (WebViewInteractor) webViewInteractorProvider.get(), getClientInteractor(), appSchedulers());
    }

    @Override
    public ClientInteractor getClientInteractor() {
      // Most presenter getters call this rather than reading the provider, so they all get the one
      // cached client interactor.
      return (ClientInteractor) clientInteractorProvider.get();
    }

    /**
     * Returns the graph's single user info delegate.
     */
    @Override
    public UserInfoDelegate getAdsProvider() {
      return userInfoDelegate();
    }

    @Override
    public MenuItemStore getNetworkSdk() {
      // A new MenuItemStore over the preferences on every call.
      return new MenuItemStore(preferences());
    }

    @Override
    public UiExecutor getCacheProvider() {
      return (UiExecutor) uiExecutorProvider.get();
    }

    @Override
    public SellerListPresenter getSellerListPresenter() {
      return SellerListPresenterProvider.provideSellerListPresenter(presenterFactory, getClientInteractor(), schedulers());
    }

    @Override
    public StoryPresenter getStoryPresenter() {
      // The three story use cases are separate objects over the one cached story repository.
      return presenterFactory.createStoryPresenter(shareAppService(), getAppEventsFlowUseCase(), updateCartProductsUseCase(),
          new StoryPagesUseCase(ioDispatcher(), storyRepository()), new StoryArticlesUseCase(ioDispatcher(), storyRepository()),
          new StoryCheckUseCase(ioDispatcher(), storyRepository()), schedulers());
    }

    @Override
    public StoryContainerPresenter getStoryContainerPresenter() {
      // A new StoriesUseCase over the cached story repository for each container presenter.
      return StoryContainerPresenterProvider.provideStoryContainerPresenter(presenterFactory, sendAppEventUseCase(), new StoriesUseCase(ioDispatcher(), storyRepository()), schedulers());
    }

    @Override
    public PaymentPresenter getPaymentPresenter() {
      return new PaymentPresenter(getClientInteractor(), schedulers());
    }

    @Override
    public GamePresenter getGamePresenter() {
      return GamePresenterModule.provideGamePresenter(presenterFactory, (CouponsService) couponsServiceProvider.get(), appSchedulers());
    }

    @Override
    public BottomSheetContainerPresenter getBottomSheetContainerPresenter() {
      return new BottomSheetContainerPresenter(sendAppEventUseCase(), schedulers());
    }

    @Override
    public BottomSheetWebViewPresenter getBottomSheetWebViewPresenter() {
      return new BottomSheetWebViewPresenter(sendAppEventUseCase(), getClientInteractor(), schedulers());
    }

    @Override
    public PersonalMessagesInteractor getPersonalMessagesInteractor() {
      // Returns the cached messages interactor, the same one passed to the presenters this
      // component builds.
      return (PersonalMessagesInteractor) personalMessagesInteractorProvider.get();
    }

    @Override
    public ConfigRepository getConfigRepository() {
      // Returns the graph-level config repository, the same object the network layer was built
      // with.
      return (ConfigRepository) configRepositoryProvider.get();
    }

    @Override
    public PaymentMethodsPresenter getPaymentMethodsPresenter() {
      // A new payment methods repository is made for each presenter, sharing the delivery settings
      // interactor.
      return new PaymentMethodsPresenter(new PaymentMethodsRepository(swnnApi(), deliverySettingsInteractor(), userInfoDelegate()), schedulers());
    }

    /**
     * Stores a factory rather than a view model. The lambda runs when the fragment asks, and each
     * run builds a new CartViewModel whose use cases wrap the shared cart repository and settings.
     */
    @Override
    public void injectCartFragment(CartFragment fragment) {
      fragment.setAssistedFactory(() -> new CartViewModel(
          new SetCartDeliveryTypeUseCase(ioDispatcher(), (repository.CartRepository) cartRepositoryProvider.get()),
          getSettingsUseCase(),
          new GetDeliverySettingsUseCase(ioDispatcher(), deliverySettingsManager()),
          (FavoriteToggler) favoriteTogglerProvider.get(),
          new CartCleanupUseCase(ioDispatcher(), (repository.CartRepository) cartRepositoryProvider.get()),
          updateCartProductsUseCase(),
          getAppEventsFlowUseCase(),
          setCartDeliveryTypeAndNotifyUseCase(),
          sendAppEventUseCase(),
          deliverySettingsManager(),
          getClientInteractor()));
    }

    @Override
    public void injectFeatureModule(CatalogFragment fragment) {
      // Cached dependencies are passed as their providers, the rest as lambdas, so each use case
      // is created only when the catalog factory calls for it.
      CatalogPresenterFactory catalogPresenterFactory = CatalogPresenterFactory.create(
          catalogInteractorProvider,
          () -> deliverySettingsManager(),
          getAppEventsFlowUseCaseProvider,
          () -> new StoriesUseCase(ioDispatcher(), storyRepository()),
          favoriteTogglerProvider,
          () -> new GetDeliverySettingsUseCase(ioDispatcher(), deliverySettingsManager()),
          () -> new CatalogDeliveryLoader(ioDispatcher(), (repository.CatalogRepository) catalogRepositoryProvider.get()),
          getSettingsUseCaseProvider,
          () -> new GetItemsUseCase(ioDispatcher(), (app.domain.ItemDataSource) itemDataSourceProvider.get()),
          () -> updateCartProductsUseCase(),
          () -> setCartDeliveryTypeAndNotifyUseCase());
      // FactoryPresenterSource wraps the factory, and the result of its get is injected into the
      // fragment.
      PresenterInjector.injectPresenterSource(fragment, (PresenterSource) FactoryPresenterSource.create(catalogPresenterFactory).get());
    }

    @Override
    public void injectAddressInput(StoresMapFragment fragment) {
      // The payload given by the fragment goes straight to the view model; both store use cases
      // share the per-component store repository.
      fragment.setAssistedFactory(payload -> new StoresMapViewModel(
          new GetStoresUseCase(ioDispatcher(), (repository.StoreRepository) storeRepositoryProvider.get()),
          new SetStoreUseCase(ioDispatcher(), (repository.StoreRepository) storeRepositoryProvider.get()),
          getSettingsUseCase(),
          getAppEventsFlowUseCase(),
          sendAppEventUseCase(),
          payload));
    }

    @Override
    public void injectOrderHandler(GoodsListFragment fragment) {
      // Unlike the lambda-based injections, this factory and every use case it takes are built
      // right away, at injection time.
      fragment.viewModelFactory = new goodslist.ProductsListViewModelFactory(
          deliverySettingsInteractor(),
          getSettingsUseCase(),
          new GetItemsUseCase(ioDispatcher(), provided(itemDataSourceProvider)),
          new app.di3.GetPromotionGoodsUseCase(provided(itemDataSourceProvider), provided(getUserInfoUseCaseProvider)),
          updateCartProductsUseCase(),
          (FavoriteToggler) favoriteTogglerProvider.get(),
          getAppEventsFlowUseCase(),
          new CatalogRefresher(ioDispatcher(), (repository.CatalogRepository) catalogRepositoryProvider.get()),
          new GetDeliverySettingsUseCase(ioDispatcher(), deliverySettingsManager()),
          new GetDeliveryAvailabilityUseCase(ioDispatcher(), getSettingsUseCase()),
          setCartDeliveryTypeAndNotifyUseCase(),
          new GoodsListTypeWriter(preferences()),
          new GoodsListTypeReader(preferences()),
          new app.factory.SaveSortingUseCase(provided(catalogRepositoryProvider)),
          new app.factory.GetSavedSortingUseCase(provided(catalogRepositoryProvider)));
    }

    @Override
    public void injectPushHandler(FiltersFragment fragment) {
      // The catalog loader is made on demand through the lambda; the event sender is passed as its
      // provider.
      FilterUseCaseFactory filterUseCaseFactory = FilterUseCaseFactory.of(
          () -> new FilteredCatalogLoader(ioDispatcher(), deliverySettingsInteractor(), (repository.CatalogRepository) catalogRepositoryProvider.get(), getSettingsUseCase()),
          sendAppEventUseCaseProvider);
      FilterFactoryInjector.injectFactory(fragment, (FilterFactory) FilterFactoryProvider.provide(filterUseCaseFactory).get());
    }

    @Override
    public void injectSplashDependencies(GoodsInfoFragment fragment) {
      // The goods info use case is built on each call of its lambda, from the catalog repository,
      // delivery settings, the user info use case and the settings use case.
      GoodsInfoFactory goodsInfoFactory = GoodsInfoFactory.create(
          applicationScopeProvider,
          favoriteTogglerProvider,
          () -> new GetGoodsInfoUseCase(ioDispatcher(), (repository.CatalogRepository) catalogRepositoryProvider.get(), deliverySettingsInteractor(), (GetUserInfoUseCase) getUserInfoUseCaseProvider.get(), getSettingsUseCase()),
          () -> updateCartProductsUseCase(),
          getSettingsUseCaseProvider,
          getAppEventsFlowUseCaseProvider);
      GoodsInfoInjector.injectProvider(fragment, (GoodsInfoProvider) GoodsInfoProviderImpl.provideFactory(goodsInfoFactory).get());
    }

    @Override
    public void injectNotificationDialog(DeliveryTutorialFragment fragment) {
      // DeliveryViewModel is built by constructor reference and takes nothing from this component.
      fragment.setAssistedFactory(DeliveryViewModel::new);
    }

    @Override
    public void injectRegistrationFlow(SearchFragment fragment) {
      // Each run of the stored lambda builds a new SearchViewModel; its four search use cases
      // share the one cached search repository.
      fragment.assistedFactory = () -> new SearchViewModel(
          getAppEventsFlowUseCase(),
          new SearchCountUseCase(ioDispatcher(), (repository.ApiService) searchRepositoryProvider.get()),
          new SearchFilterUseCase(ioDispatcher(), (repository.ApiService) searchRepositoryProvider.get()),
          getSettingsUseCase(),
          deliverySettingsInteractor(),
          new CatalogRefresher(ioDispatcher(), (repository.CatalogRepository) catalogRepositoryProvider.get()),
          new SearchQueryUseCase(ioDispatcher(), (repository.ApiService) searchRepositoryProvider.get()),
          new SearchHistoryUseCase(ioDispatcher(), (repository.ApiService) searchRepositoryProvider.get()),
          updateCartProductsUseCase(),
          (app.di3.FavoriteToggler) favoriteTogglerProvider.get(),
          setCartDeliveryTypeAndNotifyUseCase(),
          sendAppEventUseCase(),
          new GoodsListTypeWriter(preferences()),
          new GoodsListTypeReader(preferences()));
    }

    @Override
    public void injectNotifier(MainFragment fragment) {
      // A local, uncached provider: each get builds a new GetUserIdWithStoreInfoUseCase over the
      // graph's settings repository with the io dispatcher. It is passed to the main component and
      // also gives the unread-count use case its own instance.
      final Provider getUserIdWithStoreInfoUseCaseProvider = () -> new app.chat.GetUserIdWithStoreInfoUseCase(ioDispatcher(), provided(settingsRepositoryProvider));
      // Every argument is a Provider, so the main screen's component decides when each use case is
      // built; the cached ones are passed as their own providers and shared.
      app.main.PresenterComponent presenterComponent = app.main.PresenterComponent.create(
          getSettingsUseCaseProvider,
          () -> new StoriesUseCase(ioDispatcher(), storyRepository()),
          () -> new app.di3.InformationBlockUseCase(ioDispatcher(), provided(informationBlockDataSourceProvider)),
          () -> new app.chat.UnreadChatMessagesCountUseCase((Context) contextProvider.get(), ioDispatcher(),
              (app.chat.GetUserIdWithStoreInfoUseCase) getUserIdWithStoreInfoUseCaseProvider.get()),
          () -> territoryFetcher(),
          () -> territoryCleaner(),
          () -> new app.factory.GetItemsUseCase(ioDispatcher(), provided(itemDataSourceProvider)),
          getUserIdWithStoreInfoUseCaseProvider,
          () -> new app.di3.FetchShareAppInfoUseCase(ioDispatcher(), shareAppService()),
          () -> new app.messages.PersonalMessageCounter(getPersonalMessagesInteractor()),
          () -> new app.messages.PersonalMessagesPreloader(ioDispatcher(), getPersonalMessagesInteractor()),
          () -> new qrcode.QrCodeWriter(preferences()),
          () -> new QrCodeReader(preferences()),
          getAppEventsFlowUseCaseProvider,
          () -> new app.di3.GetButtonsForMainUseCase(provided(settingsRepositoryProvider)),
          () -> updateCartProductsUseCase(),
          () -> setCartDeliveryTypeAndNotifyUseCase(),
          () -> deliverySettingsInteractor());
      // ComponentPresenterProvider wraps the component, and the result of its get is injected, so
      // the fragment gets presenters built from these providers.
      app.main.PresenterInjector.injectProvider(fragment, (app.main.PresenterProvider) app.main.ComponentPresenterProvider.create(presenterComponent).get());
    }

    /** The provider's object as the type the constructor it is handed to asks for. */
    @SuppressWarnings("unchecked")
    private <T> T provided(Provider provider) {
      // The cast is unchecked because of erasure; a wrong type shows up as a ClassCastException
      // where the caller uses the result, not here.
      return (T) provider.get();
    }

    @Override
    public void injectDeliveryOptions(StoresListFragment fragment) {
      // Only the event sender and the fragment's payload are needed.
      fragment.setAssistedFactory(payload -> new StoresListViewModel(sendAppEventUseCase(), payload));
    }

    @Override
    public void injectCheckoutDialog(CatalogSubGroupFragment fragment) {
      PresenterFactoryProvider presenterFactoryProvider = PresenterFactoryProvider.createFactory(
          getSettingsUseCaseProvider,
          () -> new CatalogDeliveryLoader(ioDispatcher(), (repository.CatalogRepository) catalogRepositoryProvider.get()),
          () -> deliverySettingsManager(),
          () -> setCartDeliveryTypeAndNotifyUseCase(),
          getAppEventsFlowUseCaseProvider);
      // The subgroup fragment receives the presenter factory that PresenterFactoryImpl provides
      // from these five providers.
      fragment.setAssistedFactory((app.catalog.subgroup.PresenterFactory) PresenterFactoryImpl.provide(presenterFactoryProvider).get());
    }

    @Override
    public void injectSearchFilter(SelectStoreFragment fragment) {
      // The get and set store use cases share the per-component store repository; the territory
      // selector uses the graph's territory repository.
      fragment.setAssistedFactory(() -> new SelectStoreViewModel(
          new GetStoresUseCase(ioDispatcher(), (repository.StoreRepository) storeRepositoryProvider.get()),
          getSettingsUseCase(),
          new SetStoreUseCase(ioDispatcher(), (repository.StoreRepository) storeRepositoryProvider.get()),
          new TerritorySelector(ioDispatcher(), (TerritoryRepository) territoryRepositoryProvider.get()),
          getAppEventsFlowUseCase(),
          sendAppEventUseCase()));
    }

    @Override
    public void injectRatingDialog(RatingsFragment fragment) {
      // Both catalog fetchers and the paging source take the catalog repository and the user info
      // use case, the paging source as providers.
      RatingsViewComponent ratingsViewComponent = RatingsViewComponent.create(
          () -> new DefaultCatalogFetcher(ioDispatcher(), (repository.CatalogRepository) catalogRepositoryProvider.get(), (GetUserInfoUseCase) getUserInfoUseCaseProvider.get()),
          () -> new CatalogFetcher(ioDispatcher(), (repository.CatalogRepository) catalogRepositoryProvider.get(), (GetUserInfoUseCase) getUserInfoUseCaseProvider.get()),
          RatingsPagingSource_Factory.create(catalogRepositoryProvider, getUserInfoUseCaseProvider),
          () -> new RatingSortUseCase(ioDispatcher(), preferences()),
          getAppEventsFlowUseCaseProvider);
      RatingsViewInjector.injectFactory(fragment, (RatingsViewFactory) RatingsViewFactoryImpl.createProvider(ratingsViewComponent).get());
    }

    @Override
    public void injectPaymentDialog(SortingFragment fragment) {
      // Each run builds a SortingViewModel with a new catalog refresher and the fragment's
      // payload.
      fragment.assistedFactory = payload -> new SortingViewModel(
          sendAppEventUseCase(),
          new CatalogRefresher(ioDispatcher(), (repository.CatalogRepository) catalogRepositoryProvider.get()),
          payload);
    }
  }
}
