package app.di2;

import gb.cydatra.model.DeviceRepository;
import gb.cydatra.model.PersonalMessagesInteractor;
import gb.cydatra.model.SwnnJobDispatcher;
import gb.cydatra.model.api.SwnnApi;
import gb.cydatra.model.database.DatabaseRepository;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import app.cydatra.utils.HapticHelper;

/**
 * Builds a PersonalMessagesInteractor from seven dependencies, each read from its own provider
 * when get() runs.
 */
public final class PersonalMessagesInteractorProvider implements l5.b_2 {
  private final PresenterFactory presenterFactory;

  private final oc.a_2 apiProvider;

  private final oc.a_2 deviceRepositoryProvider;

  private final oc.a_2 databaseRepositoryProvider;

  private final oc.a_2 preferencesRepositoryProvider;

  private final oc.a_2 settingsProvider;

  private final oc.a_2 hapticHelperProvider;

  private final oc.a_2 jobDispatcherProvider;

  /**
   * Only stores the providers and resolves nothing yet. Each provider just has to be set before
   * get() is first called.
   */
  public PersonalMessagesInteractorProvider(PresenterFactory presenterFactory,
      oc.a_2 apiProvider, oc.a_2 deviceRepositoryProvider,
      oc.a_2 databaseRepositoryProvider,
      oc.a_2 preferencesRepositoryProvider,
      oc.a_2 settingsProvider, oc.a_2 hapticHelperProvider,
      oc.a_2 jobDispatcherProvider) {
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
      oc.a_2 apiProvider, oc.a_2 deviceRepositoryProvider,
      oc.a_2 databaseRepositoryProvider,
      oc.a_2 preferencesRepositoryProvider,
      oc.a_2 settingsProvider, oc.a_2 hapticHelperProvider,
      oc.a_2 jobDispatcherProvider) {
    return new PersonalMessagesInteractorProvider(presenterFactory, apiProvider, deviceRepositoryProvider, databaseRepositoryProvider, preferencesRepositoryProvider, settingsProvider, hapticHelperProvider, jobDispatcherProvider);
  }

  /**
   * The arguments are forwarded to createPersonalMessagesInteractor in exactly this order. Keep
   * both lists in step when a dependency is added or removed.
   */
  public static PersonalMessagesInteractor providePersonalMessagesInteractor(
      PresenterFactory instance, SwnnApi api, DeviceRepository deviceRepository,
      DatabaseRepository databaseRepository, IPreferencesRepository preferencesRepository,
      ac.b_2 settings, HapticHelper hapticHelper, SwnnJobDispatcher jobDispatcher) {
    return (PersonalMessagesInteractor) l5.d_2.d(
        instance.createPersonalMessagesInteractor(api, deviceRepository, databaseRepository, preferencesRepository, settings, hapticHelper, jobDispatcher));
  }

  @Override
  public PersonalMessagesInteractor get() {
    return providePersonalMessagesInteractor(presenterFactory, (SwnnApi) apiProvider.get(), (DeviceRepository) deviceRepositoryProvider.get(), (DatabaseRepository) databaseRepositoryProvider.get(), (IPreferencesRepository) preferencesRepositoryProvider.get(), (ac.b_2) settingsProvider.get(), (HapticHelper) hapticHelperProvider.get(), (SwnnJobDispatcher) jobDispatcherProvider.get());
  }
}
