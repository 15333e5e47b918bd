/*
 * Keeps personal messages in sync between the server API and the local database, and publishes the
 * unread count. The load and mark-as-read chains read the phone from preferences and stop without
 * emitting when it is empty. Otherwise they call the API and turn an unsuccessful response into a
 * SwnnApiException. They then update the database and re-read the unread count, pushing it to the
 * injected subject, the state flow and the badge in that order. Background refreshes go through
 * the job dispatcher, and two test-sending methods fire requests on the IO scheduler and report
 * errors silently.
 */
package gb.cydatra.model;

import io.reactivex.subjects.PublishSubject;

import android.text.TextUtils;

import events.MessageCountUpdate;

import gb.cydatra.model.api.SwnnApi;
import gb.cydatra.model.api.exception.SwnnApiException;
import gb.cydatra.model.api.response.dataContainer.PersonalMessagesDataContainer;
import gb.cydatra.model.database.DatabaseRepository;
import gb.cydatra.model.database.dbo.PersonalMessage;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import app.cydatra.utils.HapticHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.Flow;

public class PersonalMessagesInteractor {
    /**
     * Holds the last published unread count; it starts at 0, so collectors see 0 until the first
     * load or mark-as-read completes.
     */
    private final MutableStateFlow messageCountFlow;

    /**
     * Injected from outside, so other components may share it; every count change is emitted here
     * before the state flow is set.
     */
    private final PublishSubject onMessageCountUpdateSubject;

    private final SwnnApi api;
    private final IPreferencesRepository preferences;
    private final DeviceRepository deviceRepository;
    private final DatabaseRepository databaseRepository;
    private final HapticHelper badgeHandler;
    private final SwnnJobDispatcher jobDispatcher;

    public PersonalMessagesInteractor(SwnnApi api, DeviceRepository deviceRepository, DatabaseRepository databaseRepository,
                                      IPreferencesRepository preferences, PublishSubject onMessageCountUpdateSubject, HapticHelper badgeHandler,
                                      SwnnJobDispatcher jobDispatcher) {
        this.api = api;
        this.deviceRepository = deviceRepository;
        this.databaseRepository = databaseRepository;
        this.preferences = preferences;
        this.onMessageCountUpdateSubject = onMessageCountUpdateSubject;
        this.badgeHandler = badgeHandler;
        this.jobDispatcher = jobDispatcher;
        this.messageCountFlow = StateFlowKt.MutableStateFlow(0L);
    }

    /**
     * Returns an empty stream when no phone is stored, which makes the callers' flatMap emit
     * nothing and leaves the published count and badge untouched.
     */
    private Observable<Long> getUnreadPersonalMessagesCount() {
        return Observable.fromCallable(() -> getPhone())
                .filter(phone -> !TextUtils.isEmpty(phone))
                .map(phone -> databaseRepository.getUnreadPersonalMessagesCount());
    }

    private void updatePersonalMessagesCountFlows(Long newValue) {
        onMessageCountUpdateSubject.onNext(new MessageCountUpdate(newValue));

        messageCountFlow.setValue(newValue);
    }

    public Observable<List<PersonalMessage>> getPersonalMessages() {
        return Observable.fromCallable(databaseRepository::getPersonalMessages)
                .flatMap(Observable::fromIterable)
                .toList()
                .toObservable();
    }

    /**
     * Refreshes storage first, then reads all stored messages and keeps the unread popup ones
     * whose reference differs from the given message; a null argument excludes nothing. With no
     * phone the load emits nothing, and toList still yields an empty list.
     */
    public Observable<List<PersonalMessage>> getUnreadPopupPersonalMessagesExcept(PersonalMessage personalMessage) {
        return loadPersonalMessagesToStorage()
                .map(l -> databaseRepository.getPersonalMessages())
                .flatMap(Observable::fromIterable)
                .filter(message -> {
                    return message.isUnread() && message.isPopup()
                            && (personalMessage == null
                            || !message.getReference().equals(personalMessage.getReference()));
                })
                .toList()
                .toObservable();
    }

    /**
     * Returns true only for the call that finds the preference unset, flipping it to true; every
     * later call returns false until something resets the flag.
     */
    public boolean isFirstPersonalMessageForSession() {
        boolean isFirst;
        boolean result;
        if (!preferences.isFirstPersonalMessageForSession()) {
            preferences.setFirstPersonalMessageForSession(result = true);
            isFirst = result;
        } else {
            isFirst = false;
        }
        return isFirst;
    }

    /**
     * A failed response raises SwnnApiException carrying the server's message and error code, so
     * the stream errors before the database is touched; the emitted value is the unread count read
     * back after the refresh.
     */
    public Observable<Long> loadPersonalMessagesToStorage() {
        return Observable.fromCallable(() -> getPhone())
                .filter(phone -> !TextUtils.isEmpty(phone))
                .flatMap(phone -> api.getPersonalMessages(deviceRepository.getIMEI(), phone).toObservable())
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new SwnnApiException(response.getMessage())
                                .setCode(response.getErrorCode());
                    }

                    refreshMessages(response.getDataContainer());
                    return true;
                })
                .flatMap(r -> getUnreadPersonalMessagesCount())
                .doOnNext(o -> updatePersonalMessagesCountFlows(o))
                .doOnNext(o -> badgeHandler.setBadgeCount(o));
    }

    /**
     * The local record is marked read only after the server confirms success, so a failed request
     * leaves the database, the count and the badge unchanged.
     */
    public Observable<Long> markMessageAsRead(PersonalMessage personalMessage) {
        return Observable.fromCallable(() -> getPhone())
                .filter(phone -> !TextUtils.isEmpty(phone))
                .flatMap(phone -> api.markMessageAsRead(deviceRepository.getIMEI(), phone, personalMessage.getReference()).toObservable())
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new SwnnApiException(response.getMessage())
                                .setCode(response.getErrorCode());
                    }

                    return true;
                })
                .map(o -> {
                    databaseRepository.markMessageAsRead(personalMessage.getReference());
                    return true;
                })
                .flatMap(r -> getUnreadPersonalMessagesCount())
                .doOnNext(o -> updatePersonalMessagesCountFlows(o))
                .doOnNext(o -> {
                    badgeHandler.setBadgeCount(o);
                });
    }

    /**
     * Cancels any pending unique update before enqueueing the immediate one.
     */
    public void scheduleUpdatePersonalMessagesImmediately() {
        jobDispatcher.stopPersonalMessagesUpdate();
        jobDispatcher.scheduleUpdatePersonalMessagesImmediately();
    }

    /**
     * Reads the phone directly, without the empty-phone check used by the other chains; the
     * response is ignored and errors go to the silent handler.
     */
    public Disposable sendNewMessage() {
        return api.sendMessage(deviceRepository.getIMEI(), preferences.getPhone())
                .subscribeOn(Schedulers.io())
                .subscribe(o -> {

                }, ErrorHandler::processErrorSilent);
    }

    /**
     * Drives the notification type cycle; because it starts at 1, the first notification uses type
     * 1.
     */
    private int counter = 1;

    public Disposable sendNewNotification() {
        int type = 0;
        // Cycles through types 1, 2, 4, 0: counter 3 gives 3 % 4 = 3, so type 4, and counter 4
        // gives type 0. A negative remainder falls to default, which also gives type 0.
        switch (counter % 4) {
            default:
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 4;
                break;
        }

        String text = "Test message with type " + type;
        // Resolved synchronously on the calling thread, before the request is subscribed on IO.
        String shopReference = databaseRepository.getShopByReference(preferences.getCurrentShopReference()).getReference();

        return api.sendNotification(deviceRepository.getIMEI(), preferences.getPhone(), shopReference, type,
                "Title", text)
                .subscribeOn(Schedulers.io())
                .subscribe(o -> {
                    // the next notification gets the next type only after a successful send
                    counter++;
                }, ErrorHandler::processErrorSilent);
    }

    /**
     * With no stored phone the load emits nothing, so this stream completes without emitting a
     * list.
     */
    public Observable<List<PersonalMessage>> updatePersonalMessages() {
        return loadPersonalMessagesToStorage()
                .flatMap(l -> this.getPersonalMessages());
    }

    private String getPhone() {
        return preferences.getPhone();
    }

    // If personalMessagesData is null, then nothing will update in the database
    private void refreshMessages(PersonalMessagesDataContainer personalMessagesData) {
        if (personalMessagesData != null) {
            databaseRepository.refreshPersonalMessages(personalMessagesData.getPersonalMessages());
        }
    }

    public PersonalMessage getMessageByNumber(String number) {
        return databaseRepository.getPersonalMessagesDAO().getMessageByNumber(number);
    }

    /**
     * Exposes the mutable flow through the read-only Flow type.
     */
    public Flow getMessageCountFlow() {
        return messageCountFlow;
    }

    public Flowable<MessageCountUpdate> getOnMessageCountUpdateObservable() {
        // LATEST keeps only the newest count for a slow subscriber, so intermediate counts may be
        // dropped.
        return onMessageCountUpdateSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Schedules the next background update of personal messages
     */
    public void schedulePersonalMessagesUpdate() {
        jobDispatcher.scheduleUpdatePersonalMessages();
    }
}
