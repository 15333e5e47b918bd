/*
 * Wraps catalog API calls and local state that the catalog screens need. It reads the device
 * identifier, phone and selected shop reference from the user info delegate. getCoordinates polls
 * the server for a car's GPS position as a stream. makeOrderIndividual places an order and turns a
 * non-success response into an exception. A publish subject relays "goods not available"
 * notifications to one listener per subscription, with debouncing. Preferences hold the
 * first-tutorial flag.
 */
package gb.cydatra.model;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.functions.Consumer;

import gb.cydatra.model.api.CatalogApi;
import gb.cydatra.model.api.exception.CarOnlineError;
import gb.cydatra.model.api.exception.SwnnApiException;
import gb.cydatra.model.api.request.MakeOrderExtendedRequest;
import gb.cydatra.model.api.response.OrderInfo;
import gb.cydatra.model.database.DatabaseRepository;
import gb.cydatra.model.database.dbo.Shop;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import gb.cydatra.model.pojo.CarGps;

import java.util.concurrent.TimeUnit;

import app.user.UserInfoDelegate;

import app.di2.Schedulers2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class CatalogInteractor {

    private final Schedulers2 schedulerProvider;
    private final CatalogApi catalogApi;
    private final IPreferencesRepository preferences;
    private final DatabaseRepository databaseRepository;
    private final UserInfoDelegate userInfoDelegate;
    /**
     * Because this is a PublishSubject, references sent before a listener subscribes are not
     * delivered to it.
     */
    private final PublishSubject<String> notAvailableGoodsSubject;

    public CatalogInteractor(Schedulers2 schedulerProvider,
                             CatalogApi catalogApi,
                             IPreferencesRepository preferences,
                             DatabaseRepository databaseRepository,
                             UserInfoDelegate userInfoDelegate) {
        this.schedulerProvider = schedulerProvider;
        this.catalogApi = catalogApi;

        this.preferences = preferences;
        this.databaseRepository = databaseRepository;
        this.userInfoDelegate = userInfoDelegate;
        notAvailableGoodsSubject = PublishSubject.create();
    }

    /**
     * Debounce passes only the last reference of a burst. For example, refs sent at 0, 50 and 120
     * ms deliver only the third one, 200 ms after it arrives. The caller must dispose the result
     * to stop listening.
     */
    public Disposable createNotAvailableGoodsListener(Consumer<String> listener) {
        return notAvailableGoodsSubject
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.getPrimaryScheduler())
                .observeOn(schedulerProvider.getSecondaryScheduler())
                .subscribe(listener, throwable -> ErrorHandler.processErrorSilent(throwable));
    }

    /**
     * A null GPS value ends the stream with CarOnlineError, and polling stops there because
     * repeatWhen does not resubscribe after an error.
     */
    public Flowable<CarGps> getCoordinates(String uid) {
        // Each completed request is repeated 3 seconds later, giving a poll every 3 seconds plus
        // request time. The 5-second timeout fails the stream if no position arrives within 5
        // seconds of the previous one or of subscription. LATEST keeps only the newest position
        // for a slow subscriber.
        return Observable.defer(() ->
            catalogApi.getCoordinates(uid)
                    .map(carInfo -> {
                        CarGps carGps = carInfo.getCarGps();
                        if (carGps == null) {
                            throw new CarOnlineError();
                        } else {
                            return carGps;
                        }
                    })
                    .repeatWhen(objectFlowable -> objectFlowable.delay(3, TimeUnit.SECONDS))
                )
                .timeout(5, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * The IMEI, phone and shop reference are read when this method is called, not when the Single
     * is subscribed.
     */
    public Single<OrderInfo> makeOrderIndividual(MakeOrderExtendedRequest request, boolean isFlexibleDelivery) {
        return catalogApi.makeOrderIndividual(getIMEI(), getPhone(), getCurrentShopRef(), isFlexibleDelivery, request)
                .map((makeOrderResponse -> {
                    if (!makeOrderResponse.isSuccess()) {
                        // The server's message becomes the exception text, which ErrorHandler
                        // shows to the user.
                        throw new SwnnApiException(makeOrderResponse.getMessage());
                    }
                    return makeOrderResponse.getOrderInfo();
                }));
    }

    private String getCurrentShopRef() {
        return userInfoDelegate.getShopReference();
    }

    private String getIMEI() {
        return userInfoDelegate.getImei();
    }

    private String getPhone() {
        return userInfoDelegate.getPhone();
    }

    public Shop getCurrentShop() {
        return databaseRepository.getShopByReference(getCurrentShopRef());
    }

    public boolean isFirstTutorialOpen() {
        return preferences.isFirstTutorialOpen();
    }

    public void notifyNotAvailableGoodsAdded(String ref) {
        notAvailableGoodsSubject.onNext(ref);
    }

    /**
     * Writes false to the same preference that isFirstTutorialOpen reads.
     */
    public void setFirstTutorialOpen() {
        preferences.setFirstTutorialOpen(false);
    }

}
