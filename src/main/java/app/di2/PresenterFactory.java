/*
 * Holds the plain construction logic behind the injection graph: each method takes
 * already-resolved dependencies and calls one constructor, returning a new presenter, interactor,
 * repository or helper per call. The class has no fields, so calls share no state and may come in
 * any order. The factory and provider classes in this package call it through their static
 * methods, which add the non-null check. Several methods pass their arguments to the constructor
 * in a different order from their own parameter list, so a caller must follow the factory method's
 * signature, not the constructor's.
 */
package app.di2;

import app.cart.SetCartDeliveryTypeAndNotifyUseCase;
import app.cart.UpdateCartProductsUseCase;
import app.user.UserInfoDelegate;
import app.cart2.CartRepositoryImpl;
import app.cart2.CatalogRepositoryImpl;
import app.cart2.StoreRepositoryImpl;
import app.cart2.UserInfoRepositoryImpl;
import app.di3.GetBonusPageUseCase;
import app.di3.FavoriteToggler;
import app.di3.GetAppEventsFlowUseCase;
import app.di3.GetGoodsByBarcodeUseCase;
import app.di3.SendAppEventUseCase;
import app.api.features.CouponsService;
import delivery.DeliverySettingsInteractor;
import app.api.features.MainPagePopupRepository;
import app.api.features.RatingsService;
import app.api.features.ShareAppService;
import app.api.features.SocialLoginHelper;
import gb.cydatra.model.CatalogInteractor;
import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.DeviceRepository;
import gb.cydatra.model.PersonalMessagesInteractor;
import gb.cydatra.model.SwnnJobDispatcher;
import gb.cydatra.model.WebViewInteractor;
import gb.cydatra.model.api.CatalogApi;
import gb.cydatra.model.api.SwnnApi;
import gb.cydatra.model.api.WialonApi;
import gb.cydatra.model.api.YandexGeocoderApi;
import gb.cydatra.model.database.DatabaseRepository;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import gb.cydatra.model.repository.ConfigRepository;
import gb.cydatra.ui.activity.home.HomePresenter;
import gb.cydatra.ui.feature.account.promocode.PromoCodesPresenter;
import gb.cydatra.ui.feature.account.report.details.ReportPresenter;
import gb.cydatra.ui.feature.account.report.list.ReportListPresenter;
import gb.cydatra.ui.feature.account.system.SystemPresenter;
import gb.cydatra.ui.feature.auth.city.SearchCityPresenter;
import gb.cydatra.ui.feature.auth.confirm.ConfirmShopRegistrationPresenter;
import gb.cydatra.ui.feature.auth.container.RegistrationShopPresenter;
import gb.cydatra.ui.feature.auth.login.LoginPresenter;
import gb.cydatra.ui.feature.auth.registration.InputShopDataPresenter;
import gb.cydatra.ui.feature.coupon.coupons.CouponListPresenter;
import gb.cydatra.ui.feature.coupon.game.GamePresenter;
import gb.cydatra.ui.feature.gift.BonusListPresenter;
import gb.cydatra.ui.feature.good.rating.order.RatingsOrderTypePresenter;
import gb.cydatra.ui.feature.good.rating.rate.RateGoodsPresenter;
import gb.cydatra.ui.feature.notification.list.PersonalMessagesPresenter;
import gb.cydatra.ui.feature.notification.message.PersonalMessagePresenter;
import gb.cydatra.ui.feature.order.delivery.carpin.CarPinPresenter;
import gb.cydatra.ui.feature.order.orders.OrderListPresenter;
import gb.cydatra.ui.feature.order.products.OrderProductListPresenter;
import gb.cydatra.ui.feature.scango.ScanBarcodePresenter;
import gb.cydatra.ui.feature.seller.list.SellerListPresenter;
import gb.cydatra.ui.feature.seller.report.ReportProblemPresenter;
import gb.cydatra.ui.feature.seller.review.SellerReviewDialogPresenter;
import gb.cydatra.ui.feature.seller.score.ScoreRecentVisitsDialogPresenter;
import gb.cydatra.ui.feature.story.container.StoryContainerPresenter;
import gb.cydatra.ui.feature.story.page.StoryPresenter;
import gb.cydatra.ui.feature.webview.WebViewPresenter;
import app.cydatra.utils.HapticHelper;
import repository.CartRepository;
import repository.CatalogRepository;
import repository.StoreRepository;
import repository.UserInfoRepository;
import app.delivery4.GetSettingsUseCase;
import app.provider.StoriesUseCase;
import app.provider.StoryArticlesUseCase;
import app.provider.StoryCheckUseCase;
import app.provider.StoryPagesUseCase;

/**
 * Not final and declares no constructor, so it gets the implicit public no-argument one; the
 * factory classes keep a reference to an instance as their module field.
 */
public class PresenterFactory {

    /**
     * Passes clientInteractor, sendAppEventUseCase and schedulers straight through in the same
     * order.
     */
    public SearchCityPresenter createSearchCityPresenter(
            ClientInteractor clientInteractor,
            SendAppEventUseCase sendAppEventUseCase,
            Schedulers2 schedulers

    ) {

        return new SearchCityPresenter(clientInteractor,sendAppEventUseCase, schedulers);
    }


    /**
     * One of several two-argument methods that pair ClientInteractor with Schedulers2 and keep
     * that order in the constructor.
     */
    public SellerListPresenter createSellerListPresenter(
            ClientInteractor clientInteractor,

            Schedulers2 schedulers

    ) {

        return new SellerListPresenter(clientInteractor, schedulers);
    }


    /**
     * Takes AppSchedulers rather than Schedulers2, as do the system, order product list and recent
     * visits methods, so whoever calls it must supply that type.
     */
    public SellerReviewDialogPresenter createSellerReviewDialogPresenter(
            ClientInteractor clientInteractor,

            AppSchedulers schedulers

    ) {

        return new SellerReviewDialogPresenter(clientInteractor, schedulers);
    }


    /**
     * The last two parameters are swapped for StoreRepositoryImpl: clientInteractor goes third and
     * appConfig fourth. DeviceRepositoryFactory2 calls this with appConfig third, matching this
     * signature.
     */
    public StoreRepository createStoreRepository(kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, SwnnApi api, UserInfoDelegate appConfig, ClientInteractor clientInteractor) {
        return new StoreRepositoryImpl(dispatcherDefault, api, clientInteractor, appConfig);
    }

    /**
     * Takes no dependencies; each call returns a separate SocialLoginHelper.
     */
    public SocialLoginHelper createSocialLoginHelper() {
        return new SocialLoginHelper();
    }

    /**
     * sendAppEventUseCase, storiesUseCase and schedulers go to the constructor in the same order.
     */
    public StoryContainerPresenter createStoryContainerPresenter(
            SendAppEventUseCase sendAppEventUseCase,
            StoriesUseCase storiesUseCase,
            Schedulers2 schedulers
    ) {
        return new StoryContainerPresenter(sendAppEventUseCase,storiesUseCase, schedulers);
    }

    /**
     * All seven dependencies are passed in declaration order, with schedulers last.
     */
    public StoryPresenter createStoryPresenter(
            ShareAppService shareAppService,
            GetAppEventsFlowUseCase getAppEventsFlowUseCase,
            UpdateCartProductsUseCase updateCartProductsUseCase,
            StoryPagesUseCase storyPagesUseCase,
            StoryArticlesUseCase storyArticlesUseCase,
            StoryCheckUseCase storyCheckUseCase,
            Schedulers2 schedulers
    ) {
        return new StoryPresenter(shareAppService, getAppEventsFlowUseCase, updateCartProductsUseCase, storyPagesUseCase, storyArticlesUseCase, storyCheckUseCase,schedulers);
    }


    /**
     * The ConfigRepository sits between clientInteractor and AppSchedulers, in the same place in
     * the constructor.
     */
    public SystemPresenter createSystemPresenter(
            ClientInteractor clientInteractor,
            ConfigRepository configRepository,
            AppSchedulers schedulers

    ) {
        return new SystemPresenter(clientInteractor, configRepository, schedulers);
    }


    /**
     * The preferences repository is the only input to UserInfoRepositoryImpl.
     */
    public UserInfoRepository createUserInfoRepository(IPreferencesRepository preferencesRepository) {
        return new UserInfoRepositoryImpl(preferencesRepository);
    }


    /**
     * appConfig comes before clientInteractor here and in the WebViewInteractor constructor alike.
     */
    public WebViewInteractor createWebViewInteractor(
            UserInfoDelegate appConfig,
            ClientInteractor clientInteractor
    ) {
        return new WebViewInteractor(appConfig, clientInteractor);
    }

    /**
     * Arguments pass through in parameter order, with the WebViewInteractor first.
     */
    public WebViewPresenter createWebViewPresenter(
            WebViewInteractor webViewInteractor,
            ClientInteractor clientInteractor,
            Schedulers2 schedulers) {
        return new WebViewPresenter(webViewInteractor, clientInteractor, schedulers);
    }

    /**
     * The bonus page use case and schedulers pass through unchanged.
     */
    public BonusListPresenter createBonusListPresenter(
            GetBonusPageUseCase bonusPageUseCase,

            Schedulers2 schedulers

    ) {

        return new BonusListPresenter(bonusPageUseCase,schedulers);
    }

    /**
     * clientInteractor, catalogInteractor and schedulers keep their order in the constructor.
     */
    public CarPinPresenter createCarPinPresenter(
            ClientInteractor clientInteractor,

            CatalogInteractor catalogInteractor,
            Schedulers2 schedulers
    ) {
        return new CarPinPresenter(clientInteractor,catalogInteractor, schedulers);
    }


    /**
     * Dispatcher, API and appConfig keep their order for CartRepositoryImpl; SwnnBindingFactory
     * calls this through its static proxy.
     */
    public CartRepository createCartRepository(kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, SwnnApi api, UserInfoDelegate appConfig) {
        return new CartRepositoryImpl(dispatcherDefault, api, appConfig);
    }


    /**
     * The constructor receives preferencesRepository before databaseRepository, the reverse of
     * this method's parameters. CatalogInteractorFactory calls this with the database repository
     * first, following this signature.
     */
    public CatalogInteractor createCatalogInteractor(
            Schedulers2 presenterScheduler,
            CatalogApi catalogApi,
            DatabaseRepository databaseRepository,
            IPreferencesRepository preferencesRepository,
            UserInfoDelegate appConfig
    ) {
        return new CatalogInteractor(presenterScheduler, catalogApi, preferencesRepository, databaseRepository, appConfig);
    }

    /**
     * Passes the dispatcher, both APIs and appConfig to CatalogRepositoryImpl in parameter order.
     */
    public CatalogRepository createCatalogRepository(kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, CatalogApi catalogApi,SwnnApi swnnApi ,UserInfoDelegate appConfig) {
        return new CatalogRepositoryImpl(dispatcherDefault,catalogApi,swnnApi, appConfig);
    }


    /**
     * Eleven parameters, forwarded to the ClientInteractor constructor in the same order;
     * ClientInteractorFactory's proxy uses this same list.
     */
    public ClientInteractor createClientInteractor(
            SwnnApi swnnApi,
            WialonApi wialonApi,
            YandexGeocoderApi yandexGeocoderApi,

            DeviceRepository deviceRepository,
            DatabaseRepository databaseRepository,
            IPreferencesRepository preferencesRepository,
            Schedulers2 schedulers,
            HapticHelper hapticHelper,
            SwnnJobDispatcher dispatcher,
            UserInfoDelegate appConfig,
            SendAppEventUseCase sendAppEventUseCase
    ) {
        return new ClientInteractor(swnnApi, wialonApi, yandexGeocoderApi, deviceRepository, databaseRepository, preferencesRepository, schedulers, hapticHelper, dispatcher, appConfig,sendAppEventUseCase);
    }

    /**
     * Both interactors and the schedulers pass through unchanged.
     */
    public ConfirmShopRegistrationPresenter createConfirmShopRegistrationPresenter(
            ClientInteractor clientInteractor,
            CatalogInteractor catalogInteractor,
            Schedulers2 schedulers

    ) {
        return new ConfirmShopRegistrationPresenter(clientInteractor, catalogInteractor,schedulers);
    }

    /**
     * The coupon list and game methods both take a CouponsService plus schedulers and pass them
     * through in order.
     */
    public CouponListPresenter createCouponListPresenter(
            CouponsService couponsService,

            Schedulers2 schedulers
    ) {
        return new CouponListPresenter(couponsService, schedulers);
    }

    public GamePresenter createGamePresenter(
            CouponsService couponsService,

            Schedulers2 schedulers
    ) {
        return new GamePresenter(couponsService,schedulers);
    }

    /**
     * Parameter order differs from the constructor: deliverySettingsManager is third here but
     * fifth in HomePresenter, after personalMessagesInteractor and mainPagePopupRepository. The
     * other five keep their positions.
     */
    public HomePresenter createHomePresenter(


                     Schedulers2 schedulers,
            ClientInteractor clientInteractor,
                   DeliverySettingsInteractor deliverySettingsManager,
            PersonalMessagesInteractor personalMessagesInteractor,
                    MainPagePopupRepository mainPagePopupRepository,
                    SendAppEventUseCase sendAppEventUseCase,
                    GetAppEventsFlowUseCase getAppEventsFlowUseCase,
                   SetCartDeliveryTypeAndNotifyUseCase setCartDeliveryTypeAndNotifyUseCase

    ) {
        return new HomePresenter(
                schedulers,
                clientInteractor,
                personalMessagesInteractor,
                mainPagePopupRepository,
                deliverySettingsManager,
                sendAppEventUseCase,
                getAppEventsFlowUseCase,
                setCartDeliveryTypeAndNotifyUseCase

        );
    }

    /**
     * Receives a SocialLoginHelper, the type createSocialLoginHelper builds, and forwards all four
     * arguments in order.
     */
    public InputShopDataPresenter createInputShopDataPresenter(
            ClientInteractor clientInteractor,
            SocialLoginHelper socialLoginHelper,
                GetAppEventsFlowUseCase getAppEventsFlowUseCase,
            Schedulers2 schedulers
    ) {
        return new InputShopDataPresenter(clientInteractor,socialLoginHelper, getAppEventsFlowUseCase,schedulers);
    }

    /**
     * Same two-argument pass-through shape as the seller list method.
     */
    public LoginPresenter createLoginPresenter(
            ClientInteractor clientInteractor,

            Schedulers2 schedulers
    ) {
        return new LoginPresenter(clientInteractor, schedulers);
    }

    /**
     * Reorders for the constructor: sendAppEventUseCase, last here, becomes the second constructor
     * argument, followed by schedulers, shareAppService and clientInteractor.
     */
    public PersonalMessagePresenter createPersonalMessagePresenter(
            PersonalMessagesInteractor personalMessagesInteractor,

            Schedulers2 schedulers,
                         ShareAppService shareAppService,
            ClientInteractor clientInteractor, SendAppEventUseCase sendAppEventUseCase
    ) {
        return new PersonalMessagePresenter(personalMessagesInteractor,sendAppEventUseCase, schedulers, shareAppService, clientInteractor);
    }

    /**
     * The messages interactor and schedulers pass through unchanged.
     */
    public PersonalMessagesPresenter createPersonalMessagesPresenter(
            PersonalMessagesInteractor messagesInteractor,

            Schedulers2 schedulers
    ) {
        return new PersonalMessagesPresenter(messagesInteractor, schedulers);
    }

    /**
     * shareAppService sits between clientInteractor and schedulers, in the same place in the
     * constructor.
     */
    public OrderListPresenter createOrderListPresenter(
            ClientInteractor clientInteractor, ShareAppService shareAppService,

            Schedulers2 schedulers
    ) {
        return new OrderListPresenter(clientInteractor,shareAppService, schedulers);
    }

    /**
     * Takes AppSchedulers, unlike the order list method beside it, which takes Schedulers2.
     */
    public OrderProductListPresenter createOrderProductListPresenter(
            ClientInteractor clientInteractor,

            AppSchedulers schedulers
    ) {
        return new OrderProductListPresenter(clientInteractor, schedulers);
    }

    /**
     * messagesStore is a raw PublishSubject, passed on as is; the interactor gets all seven values
     * in parameter order.
     */
    public PersonalMessagesInteractor createPersonalMessagesInteractor(SwnnApi swnnApi, DeviceRepository deviceRepository, DatabaseRepository databaseRepository,
                                                                       IPreferencesRepository preferencesRepository, io.reactivex.subjects.PublishSubject messagesStore,
                                                                       HapticHelper hapticHelper, SwnnJobDispatcher dispatcher) {
        return new PersonalMessagesInteractor(swnnApi, deviceRepository, databaseRepository, preferencesRepository, messagesStore, hapticHelper, dispatcher);
    }

    public PromoCodesPresenter createPromoCodesPresenter(
            ClientInteractor clientInteractor,

            Schedulers2 schedulers
    ) {
        return new PromoCodesPresenter(clientInteractor, schedulers);
    }

    /**
     * sendAppEventUseCase is second here but goes last to RateGoodsPresenter, after schedulers.
     */
    public RateGoodsPresenter createRateGoodsPresenter(
            RatingsService ratingsService,

            SendAppEventUseCase sendAppEventUseCase,

            Schedulers2 schedulers

    ) {
        return new RateGoodsPresenter(ratingsService, schedulers,sendAppEventUseCase);
    }

    /**
     * Already takes ratingsService, schedulers and sendAppEventUseCase in the constructor's order.
     */
    public RatingsOrderTypePresenter createRatingsOrderTypePresenter(
            RatingsService ratingsService,

            Schedulers2 schedulers,
                    SendAppEventUseCase sendAppEventUseCase
    ) {
        return new RatingsOrderTypePresenter(ratingsService,schedulers, sendAppEventUseCase);
    }

    /**
     * clientInteractor and schedulers go through in order, as in the report list and report
     * methods below.
     */
    public RegistrationShopPresenter createRegistrationShopPresenter(
            ClientInteractor clientInteractor,
            Schedulers2 schedulers
    ) {
        return new RegistrationShopPresenter(clientInteractor,schedulers);
    }

    public ReportListPresenter createReportListPresenter(
            ClientInteractor clientInteractor,

            Schedulers2 schedulers
    ) {
        return new ReportListPresenter(clientInteractor, schedulers);
    }

    public ReportPresenter createReportPresenter(
            ClientInteractor clientInteractor,

            Schedulers2 schedulers
    ) {
        return new ReportPresenter(clientInteractor, schedulers);
    }

    /**
     * appConfig comes last here but second in ReportProblemPresenter, ahead of schedulers.
     */
    public ReportProblemPresenter createReportProblemPresenter(
            ClientInteractor clientInteractor,

            Schedulers2 schedulers,
            UserInfoDelegate appConfig
    ) {
        return new ReportProblemPresenter(clientInteractor, appConfig, schedulers);
    }


    /**
     * Nine parameters: updateCartProductsUseCase, eighth here, moves to fifth in the constructor,
     * pushing getAppEventsFlowUseCase, deliverySettingsManager and
     * setCartDeliveryTypeAndNotifyUseCase one place later. catalogInteractor, schedulers, the
     * barcode and favorite use cases and getSettingsUseCase keep their positions.
     */
    public ScanBarcodePresenter createScanBarcodePresenter(
            CatalogInteractor catalogInteractor,
            Schedulers2 schedulers,
            GetGoodsByBarcodeUseCase getGoodsByBarcodeUseCase,
            FavoriteToggler favoriteToggler,
            GetAppEventsFlowUseCase getAppEventsFlowUseCase,
            DeliverySettingsInteractor deliverySettingsManager,
            SetCartDeliveryTypeAndNotifyUseCase setCartDeliveryTypeAndNotifyUseCase,
            UpdateCartProductsUseCase updateCartProductsUseCase,
            GetSettingsUseCase getSettingsUseCase
    ) {
        return new ScanBarcodePresenter(catalogInteractor, schedulers,getGoodsByBarcodeUseCase,favoriteToggler,updateCartProductsUseCase,getAppEventsFlowUseCase,
                deliverySettingsManager,
                setCartDeliveryTypeAndNotifyUseCase,getSettingsUseCase);
    }

    /**
     * The only dependency is AppSchedulers.
     */
    public ScoreRecentVisitsDialogPresenter createScoreRecentVisitsDialogPresenter(
            AppSchedulers schedulers
    ) {
        return new ScoreRecentVisitsDialogPresenter(schedulers);
    }
}
