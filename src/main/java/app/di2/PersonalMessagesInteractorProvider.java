/*
 * Assembles a PersonalMessagesInteractor from seven dependencies through
 * PresenterFactory.createPersonalMessagesInteractor. Each dependency comes from its own raw
 * Provider. get() resolves all seven in a fixed order on every call, the factory method builds the
 * interactor, and checkNotNullFromProvides rejects a null result. The settings, haptic helper, job
 * dispatcher and database repository inputs have the types that SettingsProvider, UtilsProvider,
 * SwnnJobDispatcherProvider and DatabaseRepositoryProvider supply.
 */
package app.di2;

import gb.cydatra.model.DeviceRepository;
import gb.cydatra.model.PersonalMessagesInteractor;
import gb.cydatra.model.SwnnJobDispatcher;
import gb.cydatra.model.api.SwnnApi;
import gb.cydatra.model.database.DatabaseRepository;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import app.cydatra.utils.HapticHelper;

public final class PersonalMessagesInteractorProvider implements dagger.internal.Factory {
  /**
   * The factory object whose createPersonalMessagesInteractor builds the result; it is held
   * directly rather than resolved per call.
   */
  private final PresenterFactory presenterFactory;

  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider deviceRepositoryProvider;

  private final javax.inject.Provider databaseRepositoryProvider;

  private final javax.inject.Provider preferencesRepositoryProvider;

  /**
   * Yields the PublishSubject passed on as settings. UtilsModule.createSettings returns this type,
   * creating a new subject on each call.
   */
  private final javax.inject.Provider settingsProvider;

  private final javax.inject.Provider hapticHelperProvider;

  /**
   * Yields the SwnnJobDispatcher, the type that AppModule.provideJobDispatcher builds from a
   * WorkManager.
   */
  private final javax.inject.Provider jobDispatcherProvider;

  public PersonalMessagesInteractorProvider(PresenterFactory presenterFactory,
      javax.inject.Provider apiProvider, javax.inject.Provider deviceRepositoryProvider,
      javax.inject.Provider databaseRepositoryProvider,
      javax.inject.Provider preferencesRepositoryProvider,
      javax.inject.Provider settingsProvider, javax.inject.Provider hapticHelperProvider,
      javax.inject.Provider jobDispatcherProvider) {
    this.presenterFactory = presenterFactory;
    this.apiProvider = apiProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.hapticHelperProvider = hapticHelperProvider;
    this.jobDispatcherProvider = jobDispatcherProvider;
  }

  public static PersonalMessagesInteractorProvider create(PresenterFactory presenterFactory,
      javax.inject.Provider apiProvider, javax.inject.Provider deviceRepositoryProvider,
      javax.inject.Provider databaseRepositoryProvider,
      javax.inject.Provider preferencesRepositoryProvider,
      javax.inject.Provider settingsProvider, javax.inject.Provider hapticHelperProvider,
      javax.inject.Provider jobDispatcherProvider) {
    return new PersonalMessagesInteractorProvider(presenterFactory, apiProvider, deviceRepositoryProvider, databaseRepositoryProvider, preferencesRepositoryProvider, settingsProvider, hapticHelperProvider, jobDispatcherProvider);
  }

  /**
   * A static entry point for callers that already hold all seven values. The arguments are passed
   * straight through to createPersonalMessagesInteractor in this same order.
   */
  public static PersonalMessagesInteractor providePersonalMessagesInteractor(
      PresenterFactory instance, SwnnApi api, DeviceRepository deviceRepository,
      DatabaseRepository databaseRepository, IPreferencesRepository preferencesRepository,
      io.reactivex.subjects.PublishSubject settings, HapticHelper hapticHelper, SwnnJobDispatcher jobDispatcher) {
    return (PersonalMessagesInteractor) dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.createPersonalMessagesInteractor(api, deviceRepository, databaseRepository, preferencesRepository, settings, hapticHelper, jobDispatcher));
  }

  @Override
  public PersonalMessagesInteractor get() {
    // Provider calls run left to right: API, device repository, database repository, preferences,
    // settings, haptic helper, job dispatcher. An exception or ClassCastException from any of them
    // stops the chain before later providers are asked and before the factory method runs.
    return providePersonalMessagesInteractor(presenterFactory, (SwnnApi) apiProvider.get(), (DeviceRepository) deviceRepositoryProvider.get(), (DatabaseRepository) databaseRepositoryProvider.get(), (IPreferencesRepository) preferencesRepositoryProvider.get(), (io.reactivex.subjects.PublishSubject) settingsProvider.get(), (HapticHelper) hapticHelperProvider.get(), (SwnnJobDispatcher) jobDispatcherProvider.get());
  }
}
