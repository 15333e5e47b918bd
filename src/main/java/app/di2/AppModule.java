/*
 * Builds the app-wide objects that the factory classes in this package hand out: navigators,
 * helpers, preference and device stores, an event channel, schedulers, and several data sources
 * backed by SwnnApi. The module has no fields, so every method creates a fresh object on each
 * call, and any sharing must come from whoever calls it. Most data sources take the same trio of
 * dispatcher, API and user-info delegate, and the factories pass them in the order each method
 * declares. Several methods declare a broader return type than the class they construct.
 */
package app.di2;

import android.content.Context;

import app.cart2.AppEventChannel;
import app.cart2.ChatPushHandler;
import app.cart2.InformationBlockRepositoryImpl;
import app.cart2.ItemDataSourceImpl;
import app.cart2.SearchRepositoryImpl;
import app.cart2.SettingsRepositoryImpl;
import app.cart2.TerritoryRepositoryImpl;
import repository.ApiService;
import app.data.AppEventsRepository;
import app.repository.TerritoryRepository;
import app.domain.InformationBlockDataSource;
import app.domain.ItemDataSource;
import app.domain.PushDataHandler;
import repository.SettingsRepository;
import repository.StoryRepository;
import app.date.DateFormatter;
import app.helpers.ContextHelper;
import app.intents.IntentNavigator;
import app.user.UserInfoDelegate;

import gb.cydatra.model.DeviceRepository;
import gb.cydatra.model.PreferencesRepository;
import gb.cydatra.model.SwnnJobDispatcher;
import gb.cydatra.model.api.SwnnApi;
import gb.cydatra.model.database.DatabaseRepository;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import gb.cydatra.model.repository.StoryRepositoryImpl;

import io.reactivex.schedulers.Schedulers;

import java.util.Random;

public class AppModule {

    /**
     * Does no setup, and none of the provide methods read module state.
     */
    public AppModule() {

    }

    public IntentNavigator provideSessionCache() {
        return new IntentNavigator();
    }

    public ContextHelper provideContextHelper(Context context) {
        return new ContextHelper(context);
    }

    /**
     * Returns a new PreferencesRepository typed as IPreferencesRepository, the type
     * provideDeviceRepository accepts as its second argument.
     */
    public IPreferencesRepository providePreferences(Context context) {
        return new PreferencesRepository(context);
    }

    public SwnnJobDispatcher provideJobDispatcher(androidx.work.WorkManager jobScheduler) {
        return new SwnnJobDispatcher(jobScheduler);
    }

    /**
     * Calls WorkManager.getInstance() each time; provideJobDispatcher expects that result as its jobScheduler
     * argument.
     */
    public androidx.work.WorkManager provideJobScheduler() {
        return androidx.work.WorkManager.getInstance();
    }

    /**
     * Schedulers.io() fills the first AppSchedulers slot and AndroidSchedulers.mainThread() the second; keep this
     * order when editing.
     */
    public AppSchedulers provideRxScheduler() {
        return new AppSchedulers(Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public DateFormatter provideLocationRepository(Context context) {
        return new DateFormatter(context);
    }

    public AppEventsRepository provideLocalStore() {
        return new AppEventChannel();
    }

    /**
     * Takes the preferences store as an argument instead of calling providePreferences, so the
     * caller decides which IPreferencesRepository instance the device store shares.
     */
    public DeviceRepository provideDeviceRepository(
            Context context,
            IPreferencesRepository preferencesRepository
    ) {
        return new DeviceRepository(context, preferencesRepository);
    }

    /**
     * Returns SettingsRepositoryImpl; this method, provideStoryRepository, provideFeedService,
     * provideSyncService and provideMessageService all pass the dispatcher, API and user-info
     * delegate through in that same order.
     */
    public SettingsRepository provideTrackService(
            kotlinx.coroutines.CoroutineDispatcher dispatcherDefault,
            SwnnApi api,
            UserInfoDelegate userInfoDelegate
    ) {
        return new SettingsRepositoryImpl(dispatcherDefault, api, userInfoDelegate);
    }

    public StoryRepository provideStoryRepository(
            kotlinx.coroutines.CoroutineDispatcher dispatcherDefault,
            SwnnApi api,
            UserInfoDelegate userInfoDelegate
    ) {
        return new StoryRepositoryImpl(dispatcherDefault, api, userInfoDelegate);
    }

    /**
     * Each call yields a new default-constructed Random, so separate injections do not share one
     * sequence.
     */
    public Random provideRandom() {
        return new Random();
    }

    public ApiService provideFeedService(
            kotlinx.coroutines.CoroutineDispatcher dispatcherDefault,
            SwnnApi api,
            UserInfoDelegate userInfoDelegate
    ) {
        return new SearchRepositoryImpl(dispatcherDefault, api, userInfoDelegate);
    }

    /**
     * Differs from the three-argument data sources by a DatabaseRepository in the third slot, and
     * TerritoryRepositoryImpl receives the four values in this same order.
     */
    public TerritoryRepository provideOrderRepository(
            kotlinx.coroutines.CoroutineDispatcher dispatcherDefault,
            SwnnApi api,
            DatabaseRepository databaseRepository,
            UserInfoDelegate userInfoDelegate
    ) {
        return new TerritoryRepositoryImpl(dispatcherDefault, api, databaseRepository, userInfoDelegate);
    }

    /**
     * Wires ChatPushHandler with a CoroutineScope as well as a dispatcher, plus the database,
     * device and settings stores; the settings store has the SettingsRepository type that
     * provideTrackService returns.
     */
    public PushDataHandler provideDataSource(
            kotlinx.coroutines.CoroutineDispatcher dispatcherDefault,
            kotlinx.coroutines.CoroutineScope coroutineScope,
            DatabaseRepository databaseRepository,
            DeviceRepository deviceRepository,
            SettingsRepository settingsRepository
    ) {
        return new ChatPushHandler(dispatcherDefault, coroutineScope, databaseRepository, deviceRepository, settingsRepository);
    }

    public ItemDataSource provideSyncService(
            kotlinx.coroutines.CoroutineDispatcher dispatcherDefault,
            SwnnApi api,
            UserInfoDelegate userInfoDelegate
    ) {
        return new ItemDataSourceImpl(dispatcherDefault, api, userInfoDelegate);
    }

    public InformationBlockDataSource provideMessageService(
            kotlinx.coroutines.CoroutineDispatcher dispatcherDefault,
            SwnnApi api,
            UserInfoDelegate userInfoDelegate
    ) {
        return new InformationBlockRepositoryImpl(dispatcherDefault, api, userInfoDelegate);
    }
}
