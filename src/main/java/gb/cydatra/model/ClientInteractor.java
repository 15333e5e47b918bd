/*
 * Coordinates the client side of a delivery app: it calls the SwnnApi backend, the Wialon tracking
 * API and the Yandex geocoder, writes server results into DatabaseRepository and preferences, and
 * hands them to callers as RxJava Single, Observable and Flowable values. Most backend calls are
 * wrapped in Single.defer, so IMEI, phone and shop reference are read from UserInfoDelegate at
 * subscription time, and a failed response becomes the error built by generateSwnnApiException.
 * The selected shop lives in currentShop; setCurrentShop stores its reference, restarts the
 * personal-message job and, through notifyChangeShopListener, pushes a ShopChangeEvent into a
 * BehaviorSubject and sends an AppEvent. Four PublishSubjects carry shop-list, review, marker and
 * position notices to the subscriptions built by the create…Subscription methods. Order draft,
 * copied promo code and Wialon session values are kept as plain fields on the instance.
 */
package gb.cydatra.model;

import app.adapters.ReportItem;


import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.Gson;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.PlacemarkMapObject;


import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.domain.model.AppEvent;
import gb.cydatra.model.api.SwnnApi;
import gb.cydatra.model.api.WialonApi;
import gb.cydatra.model.api.YandexGeocoderApi;
import gb.cydatra.model.api.exception.SwnnApiException;
import gb.cydatra.model.api.exception.UnregisteredClientException;
import gb.cydatra.model.api.request.DoScoreRecentVisitsRequest;
import gb.cydatra.model.api.request.MakeOrderExtendedRequest;
import gb.cydatra.model.api.request.RegisterIndividualRequest;
import gb.cydatra.model.api.response.BadgeResponse;
import gb.cydatra.model.api.response.BaseResponse;
import gb.cydatra.model.api.response.GetScoreRecentVisitsResponse;
import gb.cydatra.model.api.response.GetShopCatalogResponse;
import gb.cydatra.model.api.response.GetShopResponse;
import gb.cydatra.model.api.response.LoginResponse;
import gb.cydatra.model.api.response.OrderActionResponse;
import gb.cydatra.model.api.response.SimpleTerritory;
import gb.cydatra.model.api.response.UserPromoCode;
import gb.cydatra.model.api.response.VersionMessageResponse;
import gb.cydatra.model.api.response.YandexGeocoderResponse;
import gb.cydatra.model.api.response.dataContainer.GetDeliveryDataContainer;
import gb.cydatra.model.api.response.dataContainer.GetOrderListDataContainer;
import gb.cydatra.model.api.response.dataContainer.GetShopListDataContainer;
import gb.cydatra.model.api.response.dataContainer.ReportListDataContainer;
import gb.cydatra.model.api.response.dataContainer.SellerListDataContainer;
import gb.cydatra.model.api.response.dataContainer.SendReviewResponseDataContainer;
import gb.cydatra.model.database.DatabaseRepository;
import gb.cydatra.model.database.dbo.Delivery;
import gb.cydatra.model.database.dbo.Order;
import gb.cydatra.model.database.dbo.OrderProduct;
import gb.cydatra.model.database.dbo.Partner;
import gb.cydatra.model.database.dbo.PartnerReference;
import gb.cydatra.model.database.dbo.PrevAddress;
import gb.cydatra.model.database.dbo.Report;
import gb.cydatra.model.database.dbo.Route;
import gb.cydatra.model.database.dbo.SellerRepresentative;
import gb.cydatra.model.database.dbo.Shop;
import gb.cydatra.model.database.dbo.ShopSettings;
import gb.cydatra.model.database.dbo.Territory;
import gb.cydatra.model.database.dbo.UrlForBrowser;
import gb.cydatra.model.dto.BaseDTO;
import gb.cydatra.model.dto.SellerDTO;
import gb.cydatra.model.dto.SendRegisterCodeDTO;
import gb.cydatra.model.dto.ToScoreRecentVisitParcelable;
import gb.cydatra.model.dto.ToScoreRecentVisitState;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import gb.cydatra.model.pojo.DoScoreRecentVisitsRequestItem;
import gb.cydatra.model.pojo.ShopRegistrationData;
import gb.cydatra.model.pojo.ToScoreRecentVisit;
import gb.cydatra.model.pojo.WialonAuthResponse;
import gb.cydatra.model.pojo.WialonCarGps;
import app.cydatra.utils.HapticHelper;
import app.cydatra.utils.ImageLoader;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.user.UserInfoDelegate;

import events.ShopChangeEvent;
import events.ShopListChangeEvent;
import events.ReviewChangeEvent;

import app.support.CrashReporter;
import support.MessageTokenCallback;

import app.di2.Schedulers2;

import app.di3.SendAppEventUseCase;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

public class ClientInteractor {

    /**
     * Directory name used under the public Documents folder, and in the older location under the
     * external storage root; saveIMEI records the device identifier as the name of a subdirectory
     * inside it, getSavedIMEI reads that name back and deleteIMEI removes such subdirectories.
     */
    private final String hiddenDirName = ".swappdir";
    /**
     * File inside the older hidden directory at the external storage root; when that directory
     * exists, saveIMEI takes the first line of this file as the identifier instead of the one from
     * DeviceRepository.
     */
    private final String hiddenFileName = ".phone_num";

    private final SwnnApi swnnApi;
    private final WialonApi wialonApi;
    private final YandexGeocoderApi yandexGeocoderApi;

    private final DeviceRepository deviceRepository;
    private final DatabaseRepository databaseRepository;
    private final IPreferencesRepository preferences;

    private final Schedulers2 schedulerProvider;
    private final HapticHelper badgeHandler;
    private final SwnnJobDispatcher jobDispatcher;
    private final UserInfoDelegate userInfoDelegate;
    private final SendAppEventUseCase sendAppEventUseCase;

    /**
     * Carries ShopListChangeEvent to subscribers made by createChangeShopListEventSubscription; a
     * PublishSubject replays nothing, so only subscribers present at the moment of onNext receive
     * an event.
     */
    private final PublishSubject changeShopListPublishSubject = PublishSubject.create();
    /**
     * Keeps the latest ShopChangeEvent, so a subscriber added later through
     * createChangeShopEventSubscription gets the current shop immediately. It is assigned in the
     * constructor after initCurrentShop, which is why notifyChangeShopListener checks it for null.
     */
    private final BehaviorSubject changeShopBehaviorSubject;
    private final PublishSubject changeReviewPublishSubject = PublishSubject.create();
    private final PublishSubject markerAddedSubject = PublishSubject.create();
    private final PublishSubject positionChangedSubject = PublishSubject.create();

    /**
     * Selected shop, or null when none is known; getCurrentShop tries initCurrentShop again when
     * it is null, and getUpdateShopCoordinates replaces it with the updated row without sending a
     * change event.
     */
    private Shop currentShop;
    /**
     * Draft of an extended order; createOrderExtendedRequest creates it once,
     * fillOrderExtendedRequest copies an address into it only when it exists, and
     * clearMemoryCopiedPromo blanks its promo code.
     */
    private MakeOrderExtendedRequest orderIndividualRequest = null;
    private boolean isOrderCreated = false;
    /**
     * Promo code the user copied; cleared together with the draft's promo code by
     * clearMemoryCopiedPromo.
     */
    private UserPromoCode memoryCopiedPromo;
    private String currentAutoReference = "";
    /**
     * Starts empty and is returned by getUserPromoCodes; getPromoCodesList hands its result to the
     * caller and does not store it here.
     */
    private List<UserPromoCode> userPromoCodes = new ArrayList<>();
    /**
     * Wialon session values held for other components through their getters and setters; wialonUrl
     * is filled lazily by wialonLogin from the current partner and then reused by
     * startFetchingWialonCarGps.
     */
    private String wialonToken;
    private String wialonSid;
    private String wialonUrl;
    private boolean isLoginPhone = false;
    /**
     * Holds a subscription a caller registers so it can be disposed later; this class only stores
     * and returns it.
     */
    private Disposable wialonLoginSubscription;


    public ClientInteractor(
            SwnnApi swnnApi,
            WialonApi wialonApi,
            YandexGeocoderApi yandexGeocoderApi,
            DeviceRepository deviceRepository,
            DatabaseRepository databaseRepository,
            IPreferencesRepository preferences,
            Schedulers2 schedulerProvider,
            HapticHelper badgeHandler,
            SwnnJobDispatcher jobDispatcher,
            UserInfoDelegate userInfoDelegate,
            SendAppEventUseCase sendAppEventUseCase) {
        // Dependencies are assigned before initCurrentShop runs, because that call reads the
        // database, preferences (through UserInfoDelegate) and the job dispatcher.
        this.swnnApi = swnnApi;
        this.wialonApi = wialonApi;
        this.yandexGeocoderApi = yandexGeocoderApi;
        this.deviceRepository = deviceRepository;
        this.databaseRepository = databaseRepository;
        this.preferences = preferences;
        this.schedulerProvider = schedulerProvider;
        this.badgeHandler = badgeHandler;
        this.jobDispatcher = jobDispatcher;
        this.userInfoDelegate = userInfoDelegate;
        this.sendAppEventUseCase = sendAppEventUseCase;

        // initCurrentShop runs while changeShopBehaviorSubject is still null, so its
        // setCurrentShop call saves the reference and restarts the job but emits no event and
        // sends no AppEvent; the subject is then seeded with the resolved shop instead.
        initCurrentShop();
        changeShopBehaviorSubject = BehaviorSubject.createDefault(new ShopChangeEvent(currentShop));

        // Fires a shop-list event at construction; no subscriber can exist yet, so it is delivered
        // to nobody.
        notifyChangeShopListListener();
    }

    /**
     * Seconds still to wait before another SMS may be requested, counted from the time saved by
     * setLastSmsQueryTime. With a 60-second wait and a query 25 seconds ago it returns 60 - 25 =
     * 35; once more than 60 seconds have passed the result is zero or negative.
     */
    private long getRemainSecondsForSendSms(int smsWaitingTime) {
        long lastSmsQueryTime = preferences.getLastSmsQueryTime();
        long currentTime = System.currentTimeMillis();
        return smsWaitingTime - ((currentTime - lastSmsQueryTime) / 1000);
    }

    /**
     * Фильтрует пустые, некорректные отчеты
     *
     * @param reportList список отчетов
     * @return отчеты
     */
    private List<Report> getValidatedReportList(List<Report> reportList) {
        // Keeps a report only when its code is not negative, its name and shop reference are not
        // empty and its URL matches Patterns.WEB_URL; anything else is silently dropped, so an
        // empty input yields an empty list.
        List<Report> validatedList = new ArrayList<>();
        for (Report report : reportList) {
            if (report.getCode() < 0 ||
                    TextUtils.isEmpty(report.getName()) ||
                    TextUtils.isEmpty(report.getShopReference()) ||
                    !Patterns.WEB_URL.matcher(report.getUrl()).matches()
            ) {
                continue;
            }
            validatedList.add(report);
        }
        return validatedList;
    }

    /**
     * Загружает магазин, который раньше был назначен текущим
     */
    private void initCurrentShop() {
        // Looks up the shop whose reference UserInfoDelegate supplies; if none is found the first
        // shop in the database is used, and if the table is empty currentShop becomes null.
        Shop shop = databaseRepository.getShopByReference(getShopRef());

        if (shop == null) {
            List<Shop> shopList = databaseRepository.getShopList();
            if (!shopList.isEmpty()) {
                shop = shopList.get(0);
            }
        }

        Timber.i("initCurrentShop %s", shop != null ? shop.getName() : null);
        this.currentShop = shop;
        // Only a found shop goes through setCurrentShop, which saves its reference, restarts the
        // personal-message job and notifies listeners; a null result just leaves currentShop null.
        if (this.currentShop != null) {
            setCurrentShop(this.currentShop);
        }
    }

    public Shop getCurrentShop() {
        Timber.d("GET CURRENT SHOPS | Current shop is %s", currentShop == null ? "null" : currentShop.getName());
        // Retries the lookup on every call while no shop is selected, so a shop saved later (for
        // example by refreshShopCatalogInfo) is picked up without an explicit setCurrentShop.
        if (currentShop == null) {
            initCurrentShop();
        }
        return currentShop;
    }

    /**
     * Полностью обновить данные пользователя
     *
     * @return успешность операции
     */
    public Single<Boolean> clearCacheAndUpdate() {
        // Full resync: the refresh call must succeed before the shop catalogue is fetched, and
        // either failure ends the Single with the error from generateSwnnApiException. All local
        // side effects happen only after the catalogue response is confirmed successful.
        return Single.defer(
                () -> {
                    return swnnApi.refresh(getIMEI(), getPhone())
                            .flatMap(response -> {
                                if (response.isSuccess()) {
                                    return swnnApi
                                            .getShopsRx(getIMEI(), getPhone())
                                            .map(
                                                    responseCatalog -> {
                                                        if (!responseCatalog.isSuccess()) {
                                                            throw generateSwnnApiException(responseCatalog);
                                                        }

                                                        sendTokenImmediately();

                                                        // Server-derived tables are wiped before
                                                        // refreshShopCatalogInfo writes the new catalogue,
                                                        // so nothing from the previous data survives; the
                                                        // badge count is reset and the personal-message job
                                                        // is restarted so it runs against the fresh data.
                                                        clearAllServerData();
                                                        badgeHandler.setBadgeCount(0L);
                                                        jobDispatcher.stopPersonalMessagesUpdate();
                                                        jobDispatcher.scheduleUpdatePersonalMessagesImmediately();

                                                        refreshShopCatalogInfo(
                                                                responseCatalog.getDataContainer()
                                                        );

                                                        ImageLoader.refreshCache();

                                                        return true;
                                                    });
                                } else {
                                    throw generateSwnnApiException(response);
                                }
                            });
                }
        );
    }

    /**
     * Local logout: clears preferences and server tables, then drops the current shop.
     * setCurrentShop(null) saves no reference and emits no ShopChangeEvent because
     * notifyChangeShopListener ignores a null shop, so shop subscribers keep their last event.
     */
    public Completable clearUserData() {
        return Completable
                .defer(
                        () -> {
                            return Completable.fromCallable(
                                    () -> {
                                        preferences.clear();
                                        databaseRepository.clearAllServerData();
                                        setCurrentShop((Shop) null);
                                        return true;
                                    }
                            );
                        }
                );
    }

    /**
     * Получить список техцепочек
     *
     * @return список техцепочек
     */
    public Single<List<SellerDTO>> getSellerDTOList() {
        // Seller list for the current shop: the server response is stored through
        // refreshSellerInfo, then createSellerDTO reads sellers and routes back from the database
        // and pairs them, so the result reflects the database rather than the raw response.
        return Single.defer(
                () -> {
                    return
                            swnnApi.getSellerList(
                                            getIMEI(),
                                            getPhone(),
                                            true
                                    )
                                    .flatMap(
                                            response -> {
                                                if (response.isSuccess()) {
                                                    refreshSellerInfo(
                                                            response.getDataContainer()
                                                    );
                                                    return createSellerDTO();
                                                } else {
                                                    throw generateSwnnApiException(response);
                                                }
                                            }
                                    );
                }
        );
    }

    /**
     * Получить список доставок
     *
     * @return список доставок
     */
    public Single<List<Delivery>> getDeliveryList() {
        // Deliveries are saved first, then filtered from the response itself (not the database) by
        // the current shop's reference; a delivery whose shop reference differs is omitted, so an
        // account with several shops sees only the selected one.
        return Single.defer(
                () -> swnnApi.getDeliveryList(
                        getIMEI(),
                        getPhone()
                ).map(
                        response -> {
                            if (response.isSuccess()) {
                                refreshDeliveries(
                                        response.getDataContainer()
                                );

                                List<Delivery> allDelivery = response.getDataContainer().getDeliveryList();
                                String shopReference = getCurrentShop().getReference();
                                ArrayList<Delivery> shopDelivery = new ArrayList<>();

                                for (Delivery tmpDelivery : allDelivery) {
                                    if (
                                            tmpDelivery.getShopReference().equals(shopReference)
                                    ) {
                                        shopDelivery.add(tmpDelivery);
                                    }
                                }
                                return shopDelivery;
                            } else {
                                throw generateSwnnApiException(response);
                            }
                        }
                )
        );
    }

    /**
     * The request takes the shop reference from UserInfoDelegate, while the list returned is read
     * from the database by currentShop's reference after refreshOrderInfo has replaced orders and
     * order products.
     */
    public Single<List<Order>> getOrderList() {
        return Single.defer(
                () -> swnnApi.getOrderList(
                        getIMEI(),
                        getPhone(),
                        getShopRef(),
                        getVersionCode(),
                        deviceRepository.getOSVersion(),
                        deviceRepository.getDeviceModel(),
                        getShopRef(),
                        true
                ).map(
                        response -> {
                            if (response.isSuccess()) {
                                refreshOrderInfo(
                                        response.getDataContainer()
                                );
                                return databaseRepository.getOrderListForShop(
                                        getCurrentShop().getReference()
                                );
                            } else {
                                throw generateSwnnApiException(response);
                            }
                        }
                )
        );
    }

    /**
     * Reads products of the current shop for the given author, material and characteristic from
     * the database only; a null result from the repository is turned into an empty list.
     */
    public Single<List<OrderProduct>> getOrderProductList(String authorReference,
                                                       String materialReference,
                                                       String characteristic) {
        return Single.fromCallable(
                () -> {
                    List<OrderProduct> orders = databaseRepository.getOrderProductList(
                            getCurrentShop().getReference(),
                            authorReference,
                            materialReference,
                            characteristic
                    );
                    return orders == null ? new ArrayList<>() : orders;
                }
        );
    }

    /**
     * Fetches the full order list again to refresh orders and products, then returns only the
     * products of the current shop that belong to the given delivery.
     */
    public Single<List<OrderProduct>> getOrderProductListInDelivery(String deliveryReference) {
        return Single.defer(
                () -> swnnApi.getOrderList(
                        getIMEI(),
                        getPhone(),
                        getShopRef(),
                        getVersionCode(),
                        deviceRepository.getOSVersion(),
                        deviceRepository.getDeviceModel(),
                        getShopRef(),
                        true
                ).map(
                        response -> {
                            if (response.isSuccess()) {
                                refreshOrderInfo(
                                        response.getDataContainer()
                                );
                                return databaseRepository.getOrderProductListInDelivery(
                                        getCurrentShop().getReference(),
                                        deliveryReference
                                );
                            } else {
                                throw generateSwnnApiException(response);
                            }
                        }
                )
        );
    }

    /**
     * Reports are refreshed through refreshReportList, which drops invalid entries before saving;
     * the current shop's reports are then wrapped in ReportItem and sorted by report name with
     * String.compareTo, so uppercase letters order before lowercase ones.
     */
    public Single<List<ReportItem>> getReportList() {
        return Single.defer(
                () -> swnnApi.getReportList(
                        getIMEI(),
                        getPhone()
                ).map(
                        response -> {
                            if (response.isSuccess()) {
                                refreshReportList(
                                        response.getDataContainer()
                                );
                                return databaseRepository.getReportListForShop(
                                        getCurrentShop().getReference()
                                );
                            } else {
                                throw generateSwnnApiException(response);
                            }
                        }
                )
        )
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(ReportItem::new)
                .toSortedList(
                        (o1, o2) -> {
                            return o1.getReport().getName().compareTo(
                                    o2.getReport().getName()
                            );
                        }
                );
    }

    /**
     * Получить отчет, связанный с текущим шопом
     *
     * @param code код отчета
     * @return отчет
     */
    public Report getReportForShopByCode(int code) {
        // Returns null when no shop is selected. Code -3 is not looked up: reports saved by
        // refreshReportList never have negative codes, so the buy-rules entry is built on the fly
        // with its title from resources and the rules URL for the current shop.
        if (currentShop != null) {
            Report report;
            if (code != -3) {
                report = databaseRepository.getReportForShop(
                        currentShop.getReference(),
                        code
                );
            } else {
                report = new Report()
                        .setCode(-3)
                        .setName(App.getInstance().getString(R.string.buy_rules))
                        .setShopReference(currentShop.getReference())
                        .setUrl(getBuyRuleUrl());
            }
            return report;
        } else {
            return null;
        }
    }

    /**
     * Загрузить с сервера адреса для взаимодействия с браузером
     *
     * @return список ссылок для браузера
     */
    private Single<List<String>> getUrlsFromServer() {
        // Fetches browser URLs and, on success, converts and saves them; an unsuccessful response
        // yields an empty list instead of an error, so callers cannot tell it apart from a server
        // with no URLs.
        return Single
                .defer(
                        () -> swnnApi.getArrayOfUrlsForBrowser(
                                getIMEI(),
                                getPhone()
                        )
                                .map(
                                        response -> {
                                            if (response.isSuccess()) {
                                                refreshUrlForBrowser(
                                                        UrlForBrowser.getUrlForBrowserFromList(response.getUrls())
                                                );
                                                return response.getUrls();
                                            } else {
                                                return new ArrayList<>();
                                            }
                                        }
                                )
                );
    }

    /**
     * Both URL builders append IMEI, phone and the current shop's reference as slash-separated
     * path segments; they need a selected shop because getCurrentShop().getReference() is called
     * directly.
     */
    private String getCartHistoryUrl() {
        return "https://store.example/WS/hs/exchange/getHistory/" +
                getIMEI() +
                "/" +
                getPhone() +
                "/" +
                getCurrentShop().getReference();
    }

    private String getBuyRuleUrl() {
        return "https://store.example/WS/hs/exchange/getRules/" +
                getIMEI() +
                "/" +
                getPhone() +
                "/" +
                getCurrentShop().getReference();
    }

    /**
     * Serves the saved URLs when the table has any and calls the server only when it is empty; any
     * error along the way is replaced by an empty list.
     */
    public Single<List<String>> getUrlsForBrowser() {
        return Single.fromCallable(databaseRepository::getUrls)
                .flatMap(
                        result -> {
                            return !result.isEmpty() ?
                                    Single.just(result) :
                                    getUrlsFromServer();
                        }
                )
                .onErrorReturn(throwable -> new ArrayList<>());
    }

    /**
     * Uses a 60-second waiting period between SMS requests.
     */
    public long getRemainSecondsForSendSms() {
        return getRemainSecondsForSendSms(60);
    }

    public void setLastSmsQueryTime(long lastSmsSendingTime) {
        preferences.setLastSmsQueryTime(lastSmsSendingTime);
    }

    /**
     * Запускает таймер с шагом 1 сек
     *
     * @return обсервер, испускающий значение - оставшееся время до возможности получения кода еще раз
     */
    public Observable<Integer> getSmsTimer() {
        // Counts down from the remaining wait: with 35 seconds left totalSeconds is 36 and the
        // timer emits 35, 34, … 0, one value per second starting immediately. With no wait left
        // totalSeconds stays 0, take(0) completes at once and nothing is emitted.
        final long remainSecondsForSendSms = getRemainSecondsForSendSms();
        long totalSeconds = 0;
        if (remainSecondsForSendSms > 0) {
            totalSeconds++;
            totalSeconds += remainSecondsForSendSms;
        }
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take((int) totalSeconds)
                .map(
                        aLong -> {
                            return (int) (
                                    remainSecondsForSendSms - aLong
                            );
                        }
                );
    }

    public Single<ShopRegistrationData> getShopRegistrationData(String shopCode) {
        return swnnApi.getLastRegistrationData(shopCode);
    }

    public Single<BaseDTO> reportProblem(
            String message,
            String phone,
            String email,
            List<String> photos
    ) {
        MultipartBody.Builder reportBuilder = new MultipartBody.Builder();
        reportBuilder.setType(MultipartBody.FORM);

        reportBuilder.addFormDataPart("Сообщение", message);
        reportBuilder.addFormDataPart("Телефон", phone);
        reportBuilder.addFormDataPart("Почта", email);

        for (String path : photos) {
            File f = new File(path);
            RequestBody fileBody = RequestBody.create(f, MediaType.parse("image/*"));
            reportBuilder.addFormDataPart("Фотографии[]", f.getName(), fileBody);
        }

        MultipartBody body = reportBuilder.build();

        // IMEI, phone and shop reference are read now rather than at subscription. A failure
        // becomes a SwnnApiException carrying only the server message, without the error code that
        // generateSwnnApiException would add.
        return swnnApi.reportProblem(
                getIMEI(),
                getPhone(),
                getShopRef(),
                body
        )
                .map(
                        reportProblemResponse -> {
                            if (reportProblemResponse.isSuccess()) {
                                return new BaseDTO(reportProblemResponse.getMessage());
                            } else {
                                throw new SwnnApiException(reportProblemResponse.getMessage());
                            }
                        }
                );
    }

    public MakeOrderExtendedRequest getOrderExtendedRequest() {
        return orderIndividualRequest;
    }

    /**
     * Creates the draft only once; later calls keep the existing one with whatever data it already
     * holds.
     */
    public void createOrderExtendedRequest() {
        if (orderIndividualRequest == null) {
            orderIndividualRequest = new MakeOrderExtendedRequest();
        }
    }

    public void fillOrderExtendedRequest(PrevAddress prevAddress) {
        if (orderIndividualRequest != null) {
            orderIndividualRequest = setAddressData(orderIndividualRequest, prevAddress);
        }
    }

    /**
     * Copies every address field of prevAddress into the given request and returns the same
     * mutated instance. Region, district, city, town and street are turned into empty strings when
     * null; the other fields, including house and address, are copied as they are.
     */
    public MakeOrderExtendedRequest setAddressData(
            MakeOrderExtendedRequest orderIndividualRequest,
            PrevAddress prevAddress
    ) {
        orderIndividualRequest.setTerritoryCode(prevAddress.getCode());
        orderIndividualRequest.setLatitude(prevAddress.getLatitude());
        orderIndividualRequest.setLongitude(prevAddress.getLongitude());
        orderIndividualRequest.setKind(prevAddress.getKind());
        orderIndividualRequest.setFlat(prevAddress.getFlat());
        orderIndividualRequest.setFloor(prevAddress.getFloor());
        orderIndividualRequest.setEntrance(prevAddress.getEntrance());
        orderIndividualRequest.setIntercom(prevAddress.getIntercom());
        orderIndividualRequest.setComment(prevAddress.getComment());
        orderIndividualRequest.setRegion(prevAddress.getRegion() == null ? "" : prevAddress.getRegion());
        orderIndividualRequest.setDistrict(prevAddress.getDistrict() == null ? "" : prevAddress.getDistrict());
        orderIndividualRequest.setCity(prevAddress.getCity() == null ? "" : prevAddress.getCity());
        orderIndividualRequest.setTown(prevAddress.getTown() == null ? "" : prevAddress.getTown());
        orderIndividualRequest.setStreet(prevAddress.getStreet() == null ? "" : prevAddress.getStreet());
        orderIndividualRequest.setHouse(prevAddress.getHouse());
        orderIndividualRequest.setAddress(prevAddress.getAddress());
        orderIndividualRequest.setAddressId(prevAddress.getGuid());

        return orderIndividualRequest;
    }

    /**
     * Removes the subdirectories of the hidden Documents folder, which is where saveIMEI stores
     * the identifier as a directory name; plain files are left alone. File.delete only removes
     * empty directories, and any thrown error is reported silently rather than propagated.
     */
    public void deleteIMEI() {
        try {
            File dirs = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            + "/" + hiddenDirName
            );
            if (dirs.exists()) {
                File[] dirsArray = dirs.listFiles();
                // listFiles returns null when the path cannot be listed, so there is nothing to
                // delete.
                if (dirsArray == null) {
                    return;
                }
                for (File file : dirsArray) {
                    if (file.isDirectory()) {
                        file.delete();
                    }
                }
            }
        } catch (Throwable e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Альтернативное получене получения прошлых адресов
     *
     * @return список предыдущих адресов
     */
    public List<PrevAddress> getPrevAddresses() {
        return databaseRepository.getPrevAddresses();
    }

    public void setLastShopRegistrationData(ShopRegistrationData data) {
        preferences.setLastShopRegistrationData(data);
    }

    public void clearLastShopRegistrationData() {
        preferences.clearLastShopRegistrationData();
    }

    public ShopRegistrationData getLastShopRegistrationData() {
        return preferences.getLastShopRegistrationData();
    }

    /**
     * The registration request is built inside defer, so IMEI, app version and device details are
     * read at subscription; success yields a BaseDTO with the server message.
     */
    public Single<BaseDTO> registerShopIndividual(
            String shopCode,
            String shopName,
            String email,
            int region,
            String address,
            String latitude,
            String longitude,
            Boolean isSell) {
        return
                Single.defer(
                        () -> {
                            RegisterIndividualRequest request = new RegisterIndividualRequest(
                                    getIMEI(),
                                    shopCode,
                                    shopName,
                                    email,
                                    region,
                                    getVersionCode(),
                                    deviceRepository.getOSVersion(),
                                    deviceRepository.getDeviceModel(),
                                    address,
                                    latitude,
                                    longitude,
                                    isSell,
                                    deviceRepository.isGoogleServicesNotAvailable()
                            );

                            return swnnApi
                                    .registerShop(request)
                                    .map(
                                            response -> {
                                                if (response.isSuccess()) {
                                                    return
                                                            new BaseDTO(
                                                                    response.getMessage()
                                                            );
                                                } else {
                                                    throw generateSwnnApiException(response);
                                                }
                                            }
                                    );
                        }
                );
    }

    public Observable<String> doScoreRecentVisits(
            List<ToScoreRecentVisitState> data,
            boolean sendPush) {
        // Completes without emitting when no phone is stored. Only visits whose rating was changed
        // or that have feedback text are sent, each as reference, score and feedback; the server's
        // message is emitted only when it is not empty.
        return Observable.fromCallable(
                this::getPhone
        )
                .filter(
                        phone -> !TextUtils.isEmpty(phone)
                )
                .flatMap(
                        (String phone) -> {
                            List<DoScoreRecentVisitsRequestItem> requestItems = new ArrayList<>();
                            for (ToScoreRecentVisitState state : data) {
                                if (
                                        !state.isRatingBeenChanged() &&
                                                TextUtils.isEmpty(state.getFeedback())
                                ) {
                                    continue;
                                }
                                DoScoreRecentVisitsRequestItem requestItem = new DoScoreRecentVisitsRequestItem(
                                        state.getReference(),
                                        state.getScore(),
                                        state.getFeedback()
                                );
                                requestItems.add(requestItem);
                            }

                            DoScoreRecentVisitsRequest request = new DoScoreRecentVisitsRequest(sendPush, requestItems);

                            return swnnApi
                                    .doScoreRecentVisits(getIMEI(), phone, request)
                                    .toObservable();
                        }
                )
                .map(
                        BaseResponse::getMessage
                )
                .filter(
                        (String s) -> !TextUtils.isEmpty(s)
                );
    }

    public Observable<List<ToScoreRecentVisitParcelable>> getScoreRecentVisitsData() {
        // An empty phone makes the whole chain complete empty, and toList then emits an empty
        // list. A successful response with a null visit list is treated as empty; each visit
        // becomes a ToScoreRecentVisitParcelable built from reference, org unit, full name and
        // description.
        return Observable.fromCallable(
                this::getPhone
        )
                .filter(
                        phone -> !TextUtils.isEmpty(phone)
                )
                .flatMap(
                        (String phone) -> swnnApi.getScoreRecentVisits(
                                getIMEI(),
                                phone
                        )
                                .toObservable()
                )
                .map(
                        (GetScoreRecentVisitsResponse createScoreRecentVisitsResponse) -> {
                            if (createScoreRecentVisitsResponse.isSuccess()) {
                                return createScoreRecentVisitsResponse.getToScoreRecentVisits() != null ?
                                        createScoreRecentVisitsResponse.getToScoreRecentVisits() :
                                        new ArrayList<ToScoreRecentVisit>();
                            } else {
                                throw generateSwnnApiException(createScoreRecentVisitsResponse);
                            }
                        }
                )
                .flatMap(
                        Observable::fromIterable
                )
                .map(
                        (ToScoreRecentVisit visit) -> {
                            return ToScoreRecentVisitParcelable.create(
                                    visit.getReference(),
                                    visit.getOrgUnit(),
                                    visit.getFullName(),
                                    visit.getDescription()
                            );
                        }
                )
                .toList()
                .toObservable();
    }

    public Observable<List<PrevAddress>> getAddrListFromGeocoder(
            String query,
            Point point,
            String position) {
        Observable<YandexGeocoderResponse> geoCode;

        // Without a point the caller's position string is passed through; with a point the centre
        // is written as "longitude,latitude" and paired with a fixed span. The response is turned
        // into addresses by parseAddressList.
        if (point == null) {
            geoCode = yandexGeocoderApi.getCoords(
                    "json",
                    query,
                    "YOUR_YANDEX_GEOCODER_API_KEY",
                    position,
                    1);
        } else {
            geoCode = yandexGeocoderApi.getCoords("json",
                    query,
                    "YOUR_YANDEX_GEOCODER_API_KEY",
                    point.getLongitude() + "," + point.getLatitude(),
                    "1.5,1.5",
                    1);
        }

        return geoCode
                .map(
                        this::parseAddressList
                );
    }

    public String getCurrentTitle() {
        // Title for the screen: a fixed delivery caption when no shop is selected, otherwise the
        // partner's individual name, or the shop name when the partner is not in the database; a
        // null name becomes an empty string.
        if (currentShop == null) {
            return "Доставка на дом";
        } else {
            Partner partner = databaseRepository.getPartnerDAO().getPartnerByCode(
                    currentShop.getPartnerCode()
            );
            String name = (partner == null) ? currentShop.getName() : partner.getNameIndividual();
            return name == null ? "" : name;
        }
    }

    /**
     * Загрузить реферальный промокод в sharedPreference
     *
     * @param referral реферальный промокод
     */
    public void savePromo(String referral) {
        preferences.setReferralPromo(referral);
    }

    public String getReferralPromo() {
        return preferences.getReferralPromo();
    }

    private String getIMEI() {
        return userInfoDelegate.getImei();
    }

    private String getPhone() {
        return userInfoDelegate.getPhone();
    }

    public boolean isDeeplinkReceived() {
        return preferences.isDeeplinkReceived();
    }

    public void deepLinkIsReceived() {
        preferences.setDeeplinkReceived(true);
    }

    public void initLoggingKeys() {
        CrashReporter.setCustomKey("IMEI", getIMEI());
    }

    public Single<BadgeResponse> getBadgesAll() {
        return swnnApi.getBadges(
                getIMEI(),
                getPhone(),
                getShopRef()
        );
    }

    /**
     * Получить новые данные пользователя - его личный магазин или магазины
     */
    public Single<Boolean> forceGetShopCatalog() {
        return Single.defer(
                () -> swnnApi
                        .getShopsRx(getIMEI(), getPhone())
                        .map(this::processShopCatalogResponse)
        );
    }

    public Single<Boolean> getUserRegistrationStatus() {
        return Single.fromCallable(
                () -> {
                    List<Shop> shopList = databaseRepository.getShopList();
                    return shopList != null && !shopList.isEmpty();
                }
        );
    }

    public Single<LoginResponse> login(final String phone) {
        return Single.defer(
                () -> swnnApi.checkRegisteredEntity(
                        phone,
                        getIMEI(),
                        deviceRepository.getVersionCode(),
                        deviceRepository.getOSVersion(),
                        deviceRepository.getDeviceModel(),
                        deviceRepository.getOSType()
                ).map(
                        loginResponse -> {
                            if (loginResponse.getDataContainer() == null ||
                                    loginResponse.getDataContainer().isEmpty()) {
                                throw generateSwnnApiException(loginResponse);
                            }
                            return loginResponse;
                        }
                )
        );
    }

    public Single<SendRegisterCodeDTO> sendRegisterCode(final String phone, String code) {
        return Single.defer(
                () -> swnnApi.sendRegisterCode(
                        getIMEI(),
                        phone,
                        "0",
                        code
                ).map(
                        (sendRegisterCodeResponse) -> {
                            if (!sendRegisterCodeResponse.isSuccess()) {
                                throw generateSwnnApiException(sendRegisterCodeResponse);
                            }
                            savePhone(phone);
                            refreshShopCatalogInfo(
                                    sendRegisterCodeResponse.getDataContainer()
                            );
                            List<Shop> shopList = sendRegisterCodeResponse.getDataContainer().getShopList();

                            if (currentShop == null && !shopList.isEmpty()) {
                                setCurrentShop(shopList.get(0));
                            }

                            sendTokenImmediately();
                            return new SendRegisterCodeDTO(
                                    sendRegisterCodeResponse.getMessage(),
                                    shopList
                            );
                        }
                )
        );
    }

    public Single<String> sendReview(
            String message,
            float rank,
            String deliveryReference) {
        return Single.defer(
                () -> {
                    return swnnApi.sendReview(
                                    getIMEI(),
                                    getPhone(),
                                    getCurrentShop().getReference(),
                                    message,
                                    rank,
                                    deliveryReference,
                                    true
                            )
                            .map(
                                    sendReviewResponse -> {
                                        if (sendReviewResponse.isSuccess()) {
                                            refreshReviewDataContainer(
                                                    sendReviewResponse.getDataContainer()
                                            );
                                            return sendReviewResponse.getMessage();
                                        } else {
                                            throw generateSwnnApiException(
                                                    sendReviewResponse
                                            );
                                        }
                                    }
                            );
                }
        );
    }

    public String getEmail() {
        return databaseRepository.getEmailForShop(getCurrentShop().getReference());
    }

    public Single<List<UserPromoCode>> getPromoCodesList() {
        // IMEI, phone and shop reference are read when this method is called. A successful
        // response without a data container gives an empty list.
        return swnnApi.getPromoCodes(
                getIMEI(),
                getPhone(),
                getShopRef()
        )
                .map(
                        response -> {
                            List<UserPromoCode> promoCodeList = new ArrayList<>();
                            if (response.isSuccess()) {
                                if (response.getDataContainer() != null) {
                                    promoCodeList = response.getDataContainer().getPromoCodes();
                                }
                            } else {
                                throw generateSwnnApiException(response);
                            }
                            return promoCodeList;
                        }
                );
    }

    public List<UserPromoCode> getUserPromoCodes() {
        return userPromoCodes;
    }

    public void setWialonToken(String token) {
        wialonToken = token;
    }

    public String getWialonToken() {
        return wialonToken;
    }

    public String getWialonSid() {
        return wialonSid;
    }

    public void setWialonSid(String sid) {
        wialonSid = sid;
    }

    public Single<String> getShareAppTitle() {
        // Without a selected shop the Single fails immediately; otherwise the partner is looked up
        // on subscription and its share text is emitted.
        if (currentShop == null) {
            return Single.error(new Exception("Shop should be not null"));
        }

        return Single.fromCallable(
                () -> databaseRepository.getPartnerDAO().getPartnerByCode(currentShop.getPartnerCode())
        )
                .map(Partner::getShareTextIndividual);
    }

    public void setLoginPhone(boolean loginPhone) {
        isLoginPhone = loginPhone;
    }

    public boolean isLoginPhone() {
        return isLoginPhone;
    }

    public Single<String> getTerritoryDeliveryInfo(int territoryCode) {
        // Territory info comes from the database only; an unknown code yields an empty string.
        return Single.fromCallable(
                () -> {
                    Territory territory = databaseRepository.getTerritory(territoryCode);
                    return territory == null ? "" : territory.getInfo();
                }
        );
    }

    /**
     * Unlike fetchTerritoriesByStore, this call sends no IMEI, phone or shop reference; both
     * return the territory list of a successful response and fail otherwise.
     */
    public Single<List<SimpleTerritory>> fetchTerritories() {
        return Single.defer(
                () -> {
                    return swnnApi
                            .getIndividualsTerritories()
                            .map(
                                    response -> {
                                        if (response.isSuccess()) {
                                            return response.getDataContainer().getTerritories();
                                        } else {
                                            throw generateSwnnApiException(response);
                                        }
                                    }
                            );
                }
        );
    }

    public Single<List<SimpleTerritory>> fetchTerritoriesByStore() {
        return Single.defer(
                () -> {
                    return swnnApi
                            .getTerritoriesIndividualsByStore(
                                    getIMEI(),
                                    getPhone(),
                                    getShopRef()
                            )
                            .map(
                                    response -> {
                                        if (response.isSuccess()) {
                                            return response.getDataContainer().getTerritories();
                                        } else {
                                            throw generateSwnnApiException(response);
                                        }
                                    }
                            );
                }
        );
    }

    public UserPromoCode getMemoryCopiedPromo() {
        return memoryCopiedPromo;
    }

    public void setMemoryCopiedPromo(UserPromoCode memoryCopiedPromo) {
        this.memoryCopiedPromo = memoryCopiedPromo;
    }

    /**
     * Forgetting the copied promo also blanks the promo code on the order draft, if one exists, so
     * the next order is not sent with it.
     */
    public void clearMemoryCopiedPromo() {
        this.memoryCopiedPromo = null;
        if(this.orderIndividualRequest != null) {
            this.orderIndividualRequest.setPromoCode("");
        }
    }

    /**
     * With no shop selected the partner code is -1, and the result then depends on whether a
     * partner with that code exists; null is returned when none does.
     */
    public String getCurrentPartnerLogo() {
        Partner partner = databaseRepository.getPartnerDAO().getPartnerByCode(
                getCurrentShopPartnerCode()
        );
        return partner == null ? null : partner.getLogo();
    }

    public String getCurrentPartnerLogoHeader() {
        if (currentShop == null) {
            return "";
        } else {
            Partner partner = databaseRepository.getPartnerDAO().getPartnerByCode(
                    getCurrentShopPartnerCode()
            );
            return partner != null ? partner.getToolbarIconUrl() : "";
        }
    }

    /**
     * Both reference getters look up the current partner's reference of the given type and return
     * null when there is none.
     */
    public String getCurrentPartnerReferencePresentation(String refName) {
        PartnerReference reference = databaseRepository.getPartnerReferenceDAO().getReferencesByCodeAndType(
                getCurrentShopPartnerCode(),
                refName
        );
        return reference == null ? null : reference.getPresentation();
    }

    public String getCurrentPartnerReferenceUrl(String refName) {
        PartnerReference reference = databaseRepository.getPartnerReferenceDAO().getReferencesByCodeAndType(
                getCurrentShopPartnerCode(),
                refName
        );
        return reference == null ? null : reference.getUrl();
    }

    public String getCurrentPartnerVialonServer() {
        Partner partner = databaseRepository.getPartnerDAO().getPartnerByCode(
                getCurrentShopPartnerCode()
        );
        String vialonServer = "/wialon/ajax.html";
        if (partner != null && partner.getVialonServer() != null) {
            vialonServer = "https://" + partner.getVialonServer();
            if (!vialonServer.trim().isEmpty()) {
                vialonServer += "/wialon/ajax.html";
            }
        }
        return vialonServer;
    }

    public Observable<WialonAuthResponse> wialonLogin(String token) {
        // The Wialon URL is resolved from the current partner on the first login and kept
        // afterwards; startFetchingWialonCarGps uses the same field, so it relies on wialonLogin
        // having run first.
        if (wialonUrl == null) {
            wialonUrl = getCurrentPartnerVialonServer();
        }

        Gson gson = new Gson();
        return wialonApi.loginWithToken(
                wialonUrl,
                "token/login",
                gson.toJson(new WialonApi.LoginParams(token))
        );
    }

    public Flowable<WialonCarGps> startFetchingWialonCarGps(String token, int carId) {
        // Polls one car by id: defer lets each repetition resubscribe to a fresh request,
        // repeatWhen waits two seconds after each completion before asking again, and timeout
        // fails the stream if 15 seconds pass between results. LATEST backpressure keeps only the
        // newest position for slow consumers.
        return Observable.defer(
                () -> wialonApi.searchById(
                        wialonUrl,
                        "core/search_item",
                        new Gson().toJson(new WialonApi.SearchParams(carId, 4194304)),
                        token
                )
                        // repeat the request two seconds after each completion
                        .repeatWhen(
                                completions -> {
                                    return completions.delay(
                                            2L,
                                            TimeUnit.SECONDS
                                    );
                                }
                        )
        )
                .timeout(15L, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST);
    }

    public Single<OrderActionResponse> getOrderAction() {
        // Only the first action of the returned list is used; an empty list ends the Single with a
        // SwnnApiException.
        return swnnApi
                .orderAction(
                        getIMEI(),
                        getPhone(),
                        getCurrentShop().getReference()
                )
                .map(
                        actionResponseList -> {
                            if (!actionResponseList.isEmpty()) {
                                return actionResponseList.get(
                                        0
                                );
                            } else {
                                throw new SwnnApiException("Action list is empty");
                            }
                        }
                );
    }

    public Single<Shop> getUpdateShopCoordinates() {
        // The shop reference is captured when the method is called, while the phone is read on
        // subscription; if either is empty the Single fails with UnregisteredClientException.
        final String token = currentShop != null && currentShop.getReference() != null ? currentShop.getReference() : "";
        return Single.fromCallable(
                this::getPhone
        )

                .flatMap(
                        (String phone) -> {
                            if (
                                    !TextUtils.isEmpty(phone) &&
                                            !TextUtils.isEmpty(token)
                            ) {
                                return Single.defer(
                                        () -> swnnApi
                                                .getShop(
                                                        getIMEI(),
                                                        phone,
                                                        token
                                                )
                                                .map(
                                                        (GetShopResponse response) -> {
                                                            // A failed response or one with no coordinates is an
                                                            // error. Otherwise the first coordinate is written
                                                            // to the shop row and the updated shop replaces
                                                            // currentShop directly, without setCurrentShop, so
                                                            // no change event is sent.
                                                            if (!response.isSuccess() ||
                                                                    response.getDataContainer().getCoordinates().isEmpty()) {
                                                                throw generateSwnnApiException(
                                                                        response
                                                                );
                                                            } else {
                                                                currentShop = databaseRepository.updateShopCoordinate(
                                                                        token,
                                                                        response.getDataContainer()
                                                                                .getCoordinates()
                                                                                .get(
                                                                                        0
                                                                                )
                                                                );
                                                                return currentShop;
                                                            }
                                                        }
                                                )
                                );
                            } else {
                                return Single.error(new UnregisteredClientException());
                            }
                        }
                );
    }

    public String getSavedIMEI() {
        // The saved identifier is the name of the first entry in the hidden Documents folder; a
        // missing or empty folder, or an empty name, gives null. File.listFiles guarantees no
        // order, so with several entries any one may be returned.
        String imei = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                + "/"
                + hiddenDirName;
        File dirs = new File(imei);
        if (dirs.exists()) {
            File[] files = dirs.listFiles();
            if (files == null || files.length == 0) {
                return null;
            } else {
                imei = files[0].getName();
                return TextUtils.isEmpty(imei) ? null : imei;
            }
        } else {
            return null;
        }
    }

    public void saveIMEI() {
        // The identifier comes from DeviceRepository unless the older hidden directory exists, in
        // which case the first line of its file replaces it; a read failure is reported silently
        // and leaves the value already held.
        String imei = deviceRepository.getIMEI();

        // older location of the stored identifier
        File hiddenRootDir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + hiddenDirName + "/");

        if (hiddenRootDir.exists()) {

            File legacyImeiFile = new File(hiddenRootDir, hiddenFileName);
            try (BufferedReader reader = new BufferedReader(new FileReader(legacyImeiFile))) {
                imei = reader.readLine();
            } catch (IOException e) {
                ErrorHandler.processErrorSilent(e);
            }

        }

        File dirs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                + "/"
                + hiddenDirName);

        // Creates the Documents folder and then a subdirectory named after the identifier, which
        // is how the value is persisted; existing directories are left untouched.
        if (!dirs.exists()) {
            dirs.mkdirs();
        }

        File newImeiDir = new File(dirs.getAbsolutePath() + "/" + imei);
        if (!newImeiDir.exists()) {
            newImeiDir.mkdirs();
        }
    }

    public void saveIMEIinApp(String imei) {
        deviceRepository.saveIMEI(imei);
    }

    public void setCurrentAutoReference(String chosenAutoReference) {
        currentAutoReference = chosenAutoReference;
    }

    public String getCurrentAutoReference() {
        return currentAutoReference;
    }

    public boolean isOrderCreated() {
        return isOrderCreated;
    }

    public void setOrderCreated(boolean orderCreated) {
        isOrderCreated = orderCreated;
    }

    /**
     * The three notify methods push an item into their subject; only subscriptions already created
     * receive it, since none of these subjects replays.
     */
    public void notifyMarkerAddedListener(PlacemarkMapObject targetPlacemark) {
        markerAddedSubject.onNext(targetPlacemark);
    }

    public void notifyReviewChangeListener() {
        changeReviewPublishSubject.onNext(new ReviewChangeEvent());
    }

    public void notifyPositionChangedListener(PlacemarkMapObject userPlacemark) {
        positionChangedSubject.onNext(userPlacemark);
    }

    public DatabaseRepository getDatabaseRepository() {
        return databaseRepository;
    }

    public Disposable getWialonLoginSubscription() {
        return wialonLoginSubscription;
    }

    public void setWialonLoginSubscription(Disposable wialonLoginSubscription) {
        this.wialonLoginSubscription = wialonLoginSubscription;
    }

    public Single<VersionMessageResponse> getNewVersionMessage(String buildType, boolean updatable) {
        // Checks for a version message for the given build type; the device details and the Google
        // services flag are read at subscription, and a failed response becomes the usual
        // SwnnApiException.
        return Single.defer(
                () ->
                        swnnApi.getVersionMessage(
                                getIMEI(),
                                getPhone(),
                                buildType,
                                updatable,
                                deviceRepository.getOSVersion(),
                                deviceRepository.getDeviceModel(),
                                deviceRepository.isGoogleServicesNotAvailable())
                                .map(
                                        siteMessage -> {
                                            if (siteMessage.isSuccess()) {
                                                return siteMessage;
                                            } else {
                                                throw generateSwnnApiException(siteMessage);
                                            }
                                        }
                                ));
    }

    public void notifyChangeShopListListener() {
        changeShopListPublishSubject.onNext(new ShopListChangeEvent());
    }

    public Disposable createPositionChangedSubscription(Consumer consumer) {
        // Position and marker subjects are converted to Flowable with LATEST backpressure, so a
        // slow consumer on the secondary scheduler sees only the newest placemark. Errors are only
        // printed.
        return positionChangedSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(schedulerProvider.getPrimaryScheduler())
                .observeOn(schedulerProvider.getSecondaryScheduler())
                .subscribe(
                        consumer,
                        throwable -> ((Throwable) throwable).printStackTrace()
                );
    }

    public Disposable createMarkerAddedSubscription(Consumer consumer) {
        return markerAddedSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(schedulerProvider.getPrimaryScheduler())
                .observeOn(schedulerProvider.getSecondaryScheduler())
                .subscribe(
                        consumer,
                        throwable -> ((Throwable) throwable).printStackTrace()
                );
    }

    public Disposable createChangeReviewSubscription(Consumer<ReviewChangeEvent> consumer) {
        return changeReviewPublishSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(schedulerProvider.getPrimaryScheduler())
                .observeOn(schedulerProvider.getSecondaryScheduler())
                .subscribe(
                        consumer,
                        throwable -> ((Throwable) throwable).printStackTrace()
                );
    }

    /**
     * Unlike the other subscriptions, the shop-list and shop subjects are subscribed to without a
     * Flowable conversion, so every event is queued for the consumer.
     */
    public Disposable createChangeShopListEventSubscription(Consumer<ShopListChangeEvent> consumer) {
        return changeShopListPublishSubject
                .subscribeOn(schedulerProvider.getPrimaryScheduler())
                .observeOn(schedulerProvider.getSecondaryScheduler())
                .subscribe(
                        consumer,
                        throwable -> ((Throwable) throwable).printStackTrace()
                );
    }

    /**
     * Because the source is a BehaviorSubject, the consumer first receives the last shop event
     * (the one seeded in the constructor or the latest setCurrentShop) and then each later change.
     */
    public Disposable createChangeShopEventSubscription(Consumer<ShopChangeEvent> consumer) {
        return changeShopBehaviorSubject
                .subscribeOn(schedulerProvider.getPrimaryScheduler())
                .observeOn(schedulerProvider.getSecondaryScheduler())
                .subscribe(
                        consumer,
                        throwable -> ((Throwable) throwable).printStackTrace()
                );
    }

    private void notifyChangeShopListener() {
        // Emits only when a shop is selected and the subject exists; during construction the
        // subject is null, and a null shop never produces an event, so subscribers are not told
        // when the shop is cleared.
        if (
                currentShop != null &&
                        changeShopBehaviorSubject != null
        ) {
            changeShopBehaviorSubject.onNext(
                    new ShopChangeEvent(currentShop)
            );
            sendAppEventUseCase.sendAppEvent(new AppEvent.ShopChanged(
                    currentShop
            ));
        }
    }

    public int getCurrentShopPartnerCode() {
        // -1 stands for no selected shop and is passed as is to the partner lookups.
        return (currentShop == null) ? -1 : currentShop.getPartnerCode();
    }

    /**
     * Builds the error that fails a stream, carrying the server's message and error code.
     */
    private Error generateSwnnApiException(BaseResponse baseResponse) {
        return new SwnnApiException(baseResponse.getMessage())
                .setCode(baseResponse.getErrorCode());
    }

    private void refreshUrlForBrowser(List<UrlForBrowser> data) {
        Timber.d("SAVE DELIVERIES | UrlsForBrowser is %s", data == null ? "null" : "not null");
        if (data != null) {
            databaseRepository.refreshUrlsForBrowserTable(data);
        }
    }

    /**
     * A review response replaces deliveries, routes and seller representatives at once; a null
     * container leaves the database unchanged.
     */
    private void refreshReviewDataContainer(
            SendReviewResponseDataContainer dataContainer) {
        Timber.d("SAVE REVIEW DATA CONTAINER | DataContainer is %s", dataContainer == null ? "null" : "not null");
        if (dataContainer != null) {
            databaseRepository.refreshDeliveries(dataContainer.getDeliveryList());
            databaseRepository.refreshRoutes(dataContainer.getRouteList());
            databaseRepository.refreshSellerRepresentatives(dataContainer.getSellerRepresentativeList());
        }
    }

    private Single<List<SellerDTO>> createSellerDTO() {
        // Both database reads run on subscription and are combined by zip. Each seller gets the
        // routes whose person reference equals the seller's reference; matched routes are removed
        // from the list so later sellers scan fewer items. Example: sellers A and B with routes
        // r1(A), r2(B), r3(A) give A [r1, r3] and B [r2]. Routes that match no seller are left
        // out, and the routes list must allow removal.
        return Single.defer(
                () -> Single.zip(
                        Single.fromCallable(
                                () -> databaseRepository.getSellerListForShop(getCurrentShop().getReference())
                        ),
                        Single.fromCallable(
                                () -> databaseRepository.getRouteForShop(getCurrentShop().getReference())
                        ),
                        (List<SellerRepresentative> sellerList, List<Route> routes) -> {
                            List<SellerDTO> sellerDTOList = new ArrayList<>();
                            SellerDTO sellerDTO;
                            SellerRepresentative sellerRepresentative;
                            Iterator<Route> routeIterator;
                            Route route;
                            //Применяем сеглегцию
                            for (
                                    SellerRepresentative tmpSeller : sellerList
                            ) {
                                sellerRepresentative = tmpSeller;
                                routeIterator = routes.iterator();
                                sellerDTO = new SellerDTO();
                                sellerDTO.applySeller(sellerRepresentative);
                                List<Route> sellerRouteList = new ArrayList<>();

                                while (
                                        routeIterator.hasNext()
                                ) {
                                    route = routeIterator.next();
                                    if (
                                            route.getPersonReference().equals(
                                                    sellerRepresentative.getReference()
                                            )
                                    ) {
                                        sellerRouteList.add(route);
                                        routeIterator.remove();
                                    }
                                }

                                sellerDTO.applyRouteList(sellerRouteList);
                                sellerDTOList.add(sellerDTO);
                            }

                            return sellerDTOList;
                        }
                )
        );
    }

    private void savePhone(String phone) {
        preferences.setPhone(phone);
    }

    private void refreshSellerInfo(SellerListDataContainer dataContainer) {
        if (dataContainer != null) {
            databaseRepository.refreshSellerList(dataContainer.getSellerList());
            databaseRepository.refreshRouteList(dataContainer.getRouteList());
        }
    }

    private void refreshDeliveries(GetDeliveryDataContainer dataContainer) {
        Timber.d("SAVE DELIVERIES | DataContainer is %s", dataContainer == null ? "null" : "not null");
        if (dataContainer != null) {
            Timber.d("SAVE DELIVERIES | Deliveries: %s", dataContainer.getDeliveryList() != null ? dataContainer.getDeliveryList().size() : "null");
            databaseRepository.refreshDeliveries(dataContainer.getDeliveryList());
        }
    }

    /**
     * Synchronized so that two order responses arriving together cannot interleave, which keeps
     * the order list and the product list written from the same response.
     */
    private synchronized void refreshOrderInfo(
            GetOrderListDataContainer dataContainer) {
        if (dataContainer != null) {
            databaseRepository.refreshOrderList(
                    dataContainer.getOrderList()
            );
            databaseRepository.refreshOrderProductList(
                    dataContainer.getOrderProductList()
            );
        }
    }

    /**
     * Обновляет список доступных отчетов на устройстве
     *
     * @param reportListDataContainer список отчетов
     */
    private void refreshReportList(ReportListDataContainer reportListDataContainer) {
        // Invalid reports are filtered before saving; a null container leaves the stored reports
        // unchanged.
        if (reportListDataContainer != null) {

            List<Report> reportList = reportListDataContainer.getReportList();

            reportList = getValidatedReportList(reportList);

            databaseRepository.refreshReportList(
                    reportList
            );
        }
    }

    public void refreshShopCatalogInfo(GetShopListDataContainer shopListDataContainer) {
        Timber.d("SAVE CATALOG. DataContainer is %s", shopListDataContainer == null ? "null" : "not null");
        if (shopListDataContainer != null) {
            Timber.d("SAVE CATALOG. Shop: %s", shopListDataContainer.getShopList() == null ? "null" : shopListDataContainer.getShopList().size());
            Timber.d("SAVE CATALOG. Partners: %s", shopListDataContainer.getPartners() == null ? "null" : shopListDataContainer.getPartners().size());
            Timber.d("SAVE CATALOG. Partner references: %s", shopListDataContainer.getPartnerReferences() == null ? "null" : shopListDataContainer.getPartnerReferences().size());
            Timber.d("SAVE CATALOG. Shop settings: %s", shopListDataContainer.getShopSettings() == null ? "null" : shopListDataContainer.getShopSettings().size());

            // Shops, partners, partner references, shop settings and discounters are replaced in
            // that order, then the browser URLs are refreshed in the background without waiting
            // for the result.
            databaseRepository.refreshShopCatalog(
                    shopListDataContainer.getShopList()
            );
            databaseRepository.refreshPartners(
                    shopListDataContainer.getPartners()
            );
            databaseRepository.refreshPartnerReferences(
                    shopListDataContainer.getPartnerReferences()
            );
            databaseRepository.refreshShopSettings(
                    shopListDataContainer.getShopSettings()
            );
            databaseRepository.refreshDefaultDiscounter(
                    shopListDataContainer.getDiscounters()
            );

            refreshUrlsForBrowser();

            // While the database helper reports an upgrade, the current shop is resolved again
            // from the freshly written shops; processShopCatalogResponse clears the flag right
            // after this method returns.
            if (
                    databaseRepository.getDatabaseHelper().isUpgrading()
            ) {
                initCurrentShop();
            }

            // The settings identifier is copied into preferences only when the response contains
            // settings, the database holds a settings row and at least one shop exists.
            if (shopListDataContainer.getShopSettings() != null) {

                ShopSettings shopSettings = databaseRepository.getShopSettings();
                List<Shop> shopList = databaseRepository.getShopList();

                boolean shopExists = shopList != null && !shopList.isEmpty();

                if (shopSettings != null && shopExists) {
                    preferences.setGroupIbId(
                            shopSettings.getGroupIbId()
                    );
                }

            }

        }
    }

    /**
     * Fire-and-forget: results are ignored because getUrlsFromServer already saves them, and
     * errors are only reported silently.
     */
    public void refreshUrlsForBrowser() {
        getUrlsFromServer()
                .subscribe(
                        s -> {

                        },
                        throwable -> {
                            ErrorHandler.processErrorSilent(
                                    throwable
                            );
                        }
                );
    }

    /***
     * Получить список магазинов и обновить их в базе
     */
    private boolean processShopCatalogResponse(GetShopCatalogResponse shopCatalogResponse) {
        // On success the catalogue is saved, the upgrade flag cleared and the current shop
        // re-selected by its reference so listeners receive the freshly saved row; a reference no
        // longer present resolves to null and leaves no shop selected. The push token is sent only
        // after a successful response, since a failure throws first.
        if (shopCatalogResponse.isSuccess()) {
            refreshShopCatalogInfo(shopCatalogResponse.getDataContainer());
            databaseRepository.getDatabaseHelper().setUpgrading(false);
            if (
                    shopCatalogResponse.getDataContainer() != null &&
                            currentShop != null
            ) {
                setCurrentShop(
                        currentShop.getReference()
                );
            }
        } else {
            throw generateSwnnApiException(shopCatalogResponse);
        }
        sendTokenImmediately();
        return true;
    }

    private void sendTokenImmediately() {
        // Skipped when no phone is stored. The messaging token is obtained asynchronously and sent
        // with device model and OS version; the request runs on the primary scheduler and a
        // failure is only logged.
        if (!TextUtils.isEmpty(getPhone())) {
            getMessageToken(
                    token -> {
                        swnnApi
                                .setToken(
                                        getIMEI(),
                                        getPhone(),
                                        token,
                                        deviceRepository.getDeviceModel(),
                                        deviceRepository.getOSVersion()
                                )
                                .subscribeOn(
                                        schedulerProvider.getPrimaryScheduler()
                                )
                                .observeOn(
                                        schedulerProvider.getSecondaryScheduler()
                                )
                                .subscribe(
                                        response -> {
                                        },
                                        error -> {
                                            Timber.e(
                                                    error,
                                                    "Token submit fail"
                                            );
                                        }
                                );
                    }
            );
        }
    }

    private void clearAllServerData() {
        databaseRepository.clearAllServerData();
    }

    private void getMessageToken(MessageTokenCallback callback) {
        deviceRepository.getMessageToken(callback);
    }

    private String getShopRef() {
        return userInfoDelegate.getShopReference();
    }

    public int getVersionCode() {
        return deviceRepository.getVersionCode();
    }

    /**
     * Turns geocoder results into addresses. Objects whose kind contains none of street, house,
     * metro, district or locality are skipped; the others are kept only when
     * updateAddressComponents finds a usable component. Coordinates come from pos as "longitude
     * latitude", so "37.6 55.7" gives longitude 37.6 and latitude 55.7. A null response or no
     * objects gives an empty list.
     */
    private List<PrevAddress> parseAddressList(YandexGeocoderResponse smallData) throws Exception {
        List<PrevAddress> prevAddr = new ArrayList<>();

        if (smallData == null) {
            return prevAddr;
        }

        if (smallData.response.getObjectCollection().geoObjects.size() == 0) {
            return prevAddr;
        } else {
            String kind;
            for (YandexGeocoderResponse.GeoObject geo : smallData.response.getObjectCollection().geoObjects) {
                kind = geo.geoObject.metaDataProperty.metaData.kind;

                if (!kind.toUpperCase().contains("STREET") &&
                        !kind.toUpperCase().contains("HOUSE") &&
                        !kind.toUpperCase().contains("METRO") &&
                        !kind.toUpperCase().contains("DISTRICT") &&
                        !kind.toUpperCase().contains("LOCALITY"))
                    continue;

                PrevAddress prevAddress = new PrevAddress();

                String address = geo.geoObject.metaDataProperty.metaData.address.addressString;

                prevAddress.setAddress(address);

                boolean isKindCorrect = updateAddressComponents(geo, prevAddress);

                if (isKindCorrect) {
                    String[] pos = geo.geoObject.point.pos.split(" ");
                    prevAddress.setLatitude(Float.valueOf(pos[1]));
                    prevAddress.setLongitude(Float.valueOf(pos[0]));
                    prevAddress.setKind(geo.geoObject.metaDataProperty.metaData.kind);
                    prevAddr.add(prevAddress);
                }
            }

            return prevAddr;
        }
    }

    /**
     * Получить адрес на основе координат с сервера яндекса
     *
     * @param lat широта
     * @param lng долгота
     * @return адрес
     */
    public Observable<PrevAddress> getAddressByLatLng(double lat, double lng) {
        // Reverse-geocodes the point written as "longitude,latitude". Only the first result is
        // used for address text, kind and components, while latitude and longitude are taken from
        // the arguments rather than the response.
        return yandexGeocoderApi.getReversedGeocode(
                "json",
                lng + "," + lat,
                "YOUR_YANDEX_GEOCODER_API_KEY"
        )
                .map(
                        (YandexGeocoderResponse yandexGeocoderResponse) -> {
                            if (yandexGeocoderResponse == null) {
                                return null;
                            }

                            if (yandexGeocoderResponse.response.getObjectCollection().geoObjects.size() == 0) {
                                return null;
                            } else {
                                PrevAddress prevAddress = new PrevAddress();
                                String address = yandexGeocoderResponse.response.getObjectCollection().geoObjects.get(0).geoObject.metaDataProperty.metaData.address.addressString;

                                prevAddress.setAddress(address);
                                prevAddress.setKind(yandexGeocoderResponse.response.getObjectCollection().geoObjects.get(0).geoObject.metaDataProperty.metaData.kind);
                                prevAddress.setLatitude((float) lat);
                                prevAddress.setLongitude((float) lng);
                                updateAddressComponents(yandexGeocoderResponse.response.getObjectCollection().geoObjects.get(0), prevAddress);

                                return prevAddress;
                            }
                        }
                );
    }

    private boolean updateAddressComponents(
            YandexGeocoderResponse.GeoObject geoObject,
            PrevAddress prevAddress) {
        // Walks the address components in order and remembers the previous component's kind.
        // Returns true once a locality, street or house is seen, or a district after the city is
        // known. Example: country, province, province, area, locality, street, house sets region
        // from the second province, district from the area, city, street and house, and returns
        // true.
        boolean isKindCorrect = false;

        List<YandexGeocoderResponse.GeoObjectAddressComponent> components = geoObject.geoObject.metaDataProperty.metaData.address.componentList;

        String kind = "";

        if (components != null) {
            for (YandexGeocoderResponse.GeoObjectAddressComponent address : components) {
                switch (address.kind) {
                    case "locality":
                        prevAddress.setCity(address.name);
                        isKindCorrect = true;
                        break;

                    case "province":
                        // the region is taken only from a province that follows another province
                        if (kind.compareTo("province") == 0) {
                            prevAddress.setRegion(address.name);
                        }
                        break;

                    case "area":
                        prevAddress.setDistrict(address.name);
                        break;

                    case "district":
                        prevAddress.setTown(address.name);

                        if (!TextUtils.isEmpty(prevAddress.getCity())) {
                            isKindCorrect = true;
                        }
                        break;

                    case "street":
                        // Only the first street component is kept; later ones are ignored.
                        if (TextUtils.isEmpty(prevAddress.getStreet())) {
                            prevAddress.setStreet(address.name.trim());
                        }
                        isKindCorrect = true;
                        break;

                    case "house":
                        prevAddress.setHouse(address.name);
                        isKindCorrect = true;
                        break;
                }
                kind = address.kind;
            }
        }
        return isKindCorrect;
    }

    public void setCurrentShop(String shopToken) {
        // An unknown reference yields null, which clears the selection without notifying shop
        // listeners.
        Shop shop = databaseRepository.getShopByReference(shopToken);
        setCurrentShop(shop);
    }

    public void setCurrentShopByCode(int shopCode) {
        Shop shop = databaseRepository.getShopByCode(shopCode);
        // Unlike the reference overload, an unknown code keeps the current selection and only
        // reports a silent error.
        if (shop != null) {
            setCurrentShop(shop);
        } else {
            ErrorHandler.processErrorSilent(
                    new RuntimeException("Attempt to set incorrect shop code")
            );
        }
    }

    public void setCurrentShop(Shop shop) {
        // The personal-message job is restarted on every call, including when the shop is null or
        // unchanged, so messages are fetched for the newly selected shop.
        jobDispatcher.stopPersonalMessagesUpdate();
        jobDispatcher.scheduleUpdatePersonalMessagesImmediately();
        // Only a non-null shop's reference is saved, so clearing the selection keeps the last
        // reference in preferences.
        if (shop != null) {
            preferences.setCurrentShopReference(
                    shop.getReference()
            );
        }
        currentShop = shop;

        notifyChangeShopListener();


    }

}
