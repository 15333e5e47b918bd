package app.di2;

import config.UserInfoDelegate;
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
 * Builds a ClientInteractor through PresenterFactory from eleven providers. No interactor is kept,
 * so each get() produces a new one from the current provider values.
 */
public final class ClientInteractorFactory implements l5.b_2 {
  private final PresenterFactory module;

  private final oc.a_2 swnnApiProvider;

  private final oc.a_2 wialonApiProvider;

  private final oc.a_2 yandexGeocoderApiProvider;

  private final oc.a_2 deviceRepositoryProvider;

  private final oc.a_2 databaseRepositoryProvider;

  private final oc.a_2 preferencesRepositoryProvider;

  private final oc.a_2 schedulersProvider;

  /**
   * utilsProvider's value is cast to HapticHelper in get().
   */
  private final oc.a_2 utilsProvider;

  private final oc.a_2 dispatcherProvider;

  private final oc.a_2 appConfigProvider;

  /**
   * navigatorProvider's value is cast to SendAppEventUseCase in get(), not to any navigator type.
   * Binding it to anything else throws ClassCastException there.
   */
  private final oc.a_2 navigatorProvider;

  public ClientInteractorFactory(PresenterFactory module, oc.a_2 swnnApiProvider,
      oc.a_2 wialonApiProvider,
      oc.a_2 yandexGeocoderApiProvider,
      oc.a_2 deviceRepositoryProvider,
      oc.a_2 databaseRepositoryProvider,
      oc.a_2 preferencesRepositoryProvider,
      oc.a_2 schedulersProvider, oc.a_2 utilsProvider,
      oc.a_2 dispatcherProvider,
      oc.a_2 appConfigProvider,
      oc.a_2 navigatorProvider) {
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
    // The casts follow createClientInteractor's parameter order exactly. Inserting or moving a
    // provider means changing the constructor, create() and this call together.
    return proxyCreateClientInteractor(module, (SwnnApi) swnnApiProvider.get(), (WialonApi) wialonApiProvider.get(), (YandexGeocoderApi) yandexGeocoderApiProvider.get(), (DeviceRepository) deviceRepositoryProvider.get(), (DatabaseRepository) databaseRepositoryProvider.get(), (IPreferencesRepository) preferencesRepositoryProvider.get(), (Schedulers2) schedulersProvider.get(), (HapticHelper) utilsProvider.get(), (SwnnJobDispatcher) dispatcherProvider.get(), (UserInfoDelegate) appConfigProvider.get(), (SendAppEventUseCase) navigatorProvider.get());
  }

  public static ClientInteractorFactory create(PresenterFactory module,
      oc.a_2 swnnApiProvider, oc.a_2 wialonApiProvider,
      oc.a_2 yandexGeocoderApiProvider,
      oc.a_2 deviceRepositoryProvider,
      oc.a_2 databaseRepositoryProvider,
      oc.a_2 preferencesRepositoryProvider,
      oc.a_2 schedulersProvider, oc.a_2 utilsProvider,
      oc.a_2 dispatcherProvider,
      oc.a_2 appConfigProvider,
      oc.a_2 navigatorProvider) {
    return new ClientInteractorFactory(module, swnnApiProvider, wialonApiProvider, yandexGeocoderApiProvider, deviceRepositoryProvider, databaseRepositoryProvider, preferencesRepositoryProvider, schedulersProvider, utilsProvider, dispatcherProvider, appConfigProvider, navigatorProvider);
  }

  /**
   * Forwards all eleven values unchanged and in order. The result passes through l5.d_2.d and is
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
    return (ClientInteractor) l5.d_2.d(instance.createClientInteractor(swnnApi, wialonApi, yandexGeocoderApi, deviceRepository, databaseRepository, preferencesRepository, schedulers, hapticHelper, dispatcher, appConfig,sendAppEventUseCase));
  }
}
