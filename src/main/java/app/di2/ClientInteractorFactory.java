/*
 * Assembles ClientInteractor instances for the injection graph from eleven dependencies: three API
 * types, device, database and preferences repositories, schedulers, a haptic helper, a job
 * dispatcher, the user info delegate and an event use case. The constructor and create() only
 * store raw providers. get() resolves every provider, casts each value and hands them to the
 * static proxy, which calls PresenterFactory.createClientInteractor and rejects null. No value is
 * cached here, so each get() asks every provider again and builds a fresh interactor.
 */
package app.di2;

import app.user.UserInfoDelegate;
import app.di3.SendAppEventUseCase;
import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.DeviceRepository;
import gb.cydatra.model.SwnnJobDispatcher;
import gb.cydatra.model.api.SwnnApi;
import gb.cydatra.model.api.WialonApi;
import gb.cydatra.model.api.YandexGeocoderApi;
import gb.cydatra.model.database.DatabaseRepository;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;
import app.cydatra.utils.HapticHelper;

/**
 * Implements the raw Factory type, so get() can declare the concrete ClientInteractor return type
 * without generic parameters.
 */
public final class ClientInteractorFactory implements dagger.internal.Factory {
  private final PresenterFactory module;

  private final javax.inject.Provider swnnApiProvider;

  private final javax.inject.Provider wialonApiProvider;

  private final javax.inject.Provider yandexGeocoderApiProvider;

  private final javax.inject.Provider deviceRepositoryProvider;

  private final javax.inject.Provider databaseRepositoryProvider;

  private final javax.inject.Provider preferencesRepositoryProvider;

  private final javax.inject.Provider schedulersProvider;

  /**
   * Its value is cast to HapticHelper in get().
   */
  private final javax.inject.Provider utilsProvider;

  /**
   * Its value is cast to SwnnJobDispatcher, not to a coroutine dispatcher.
   */
  private final javax.inject.Provider dispatcherProvider;

  /**
   * Its value is cast to UserInfoDelegate and passed tenth.
   */
  private final javax.inject.Provider appConfigProvider;

  /**
   * Its value is cast to SendAppEventUseCase and passed as the last argument.
   */
  private final javax.inject.Provider navigatorProvider;

  /**
   * Each provider is stored in the field matching its position. Because the providers are raw,
   * swapping two of them still compiles but fails with ClassCastException at the first get().
   */
  public ClientInteractorFactory(PresenterFactory module, javax.inject.Provider swnnApiProvider,
      javax.inject.Provider wialonApiProvider,
      javax.inject.Provider yandexGeocoderApiProvider,
      javax.inject.Provider deviceRepositoryProvider,
      javax.inject.Provider databaseRepositoryProvider,
      javax.inject.Provider preferencesRepositoryProvider,
      javax.inject.Provider schedulersProvider, javax.inject.Provider utilsProvider,
      javax.inject.Provider dispatcherProvider,
      javax.inject.Provider appConfigProvider,
      javax.inject.Provider navigatorProvider) {
    this.module = module;
    this.swnnApiProvider = swnnApiProvider;
    this.wialonApiProvider = wialonApiProvider;
    this.yandexGeocoderApiProvider = yandexGeocoderApiProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.utilsProvider = utilsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appConfigProvider = appConfigProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ClientInteractor get() {
    // Providers are resolved left to right in parameter order, once each per call. Any provider
    // whose value is not the cast type throws ClassCastException here, before the module is
    // reached.
    return proxyCreateClientInteractor(module, (SwnnApi) swnnApiProvider.get(), (WialonApi) wialonApiProvider.get(), (YandexGeocoderApi) yandexGeocoderApiProvider.get(), (DeviceRepository) deviceRepositoryProvider.get(), (DatabaseRepository) databaseRepositoryProvider.get(), (IPreferencesRepository) preferencesRepositoryProvider.get(), (Schedulers2) schedulersProvider.get(), (HapticHelper) utilsProvider.get(), (SwnnJobDispatcher) dispatcherProvider.get(), (UserInfoDelegate) appConfigProvider.get(), (SendAppEventUseCase) navigatorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twelve arguments in the same order.
   */
  public static ClientInteractorFactory create(PresenterFactory module,
      javax.inject.Provider swnnApiProvider, javax.inject.Provider wialonApiProvider,
      javax.inject.Provider yandexGeocoderApiProvider,
      javax.inject.Provider deviceRepositoryProvider,
      javax.inject.Provider databaseRepositoryProvider,
      javax.inject.Provider preferencesRepositoryProvider,
      javax.inject.Provider schedulersProvider, javax.inject.Provider utilsProvider,
      javax.inject.Provider dispatcherProvider,
      javax.inject.Provider appConfigProvider,
      javax.inject.Provider navigatorProvider) {
    return new ClientInteractorFactory(module, swnnApiProvider, wialonApiProvider, yandexGeocoderApiProvider, deviceRepositoryProvider, databaseRepositoryProvider, preferencesRepositoryProvider, schedulersProvider, utilsProvider, dispatcherProvider, appConfigProvider, navigatorProvider);
  }

  /**
   * Forwards all eleven values unchanged and in order. The result passes through Preconditions.checkNotNullFromProvides and is
   * cast back to ClientInteractor.
   */
  public static ClientInteractor proxyCreateClientInteractor(PresenterFactory instance,
                                                             SwnnApi swnnApi, WialonApi wialonApi,
                                                             YandexGeocoderApi yandexGeocoderApi,
                                                             DeviceRepository deviceRepository,
                                                             DatabaseRepository databaseRepository,
                                                             IPreferencesRepository preferencesRepository,
                                                             Schedulers2 schedulers,
                                                             HapticHelper hapticHelper,
                                                             SwnnJobDispatcher dispatcher,
                                                             UserInfoDelegate appConfig,
                                                             SendAppEventUseCase sendAppEventUseCase) {
    // If createClientInteractor returns null, checkNotNullFromProvides throws NullPointerException
    // instead of handing null to the graph.
    return (ClientInteractor) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createClientInteractor(swnnApi, wialonApi, yandexGeocoderApi, deviceRepository, databaseRepository, preferencesRepository, schedulers, hapticHelper, dispatcher, appConfig,sendAppEventUseCase));
  }
}
