package app.di2;

import config.UserInfoDelegate;
import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.api.SwnnApi;
import repository.StoreRepository;

/**
 * get() yields a StoreRepository through PresenterFactory.createStoreRepository. No instance is
 * kept, so each get() builds a new one from whatever the four providers return at that moment.
 */
public final class DeviceRepositoryFactory2 implements l5.b_2 {
  private final PresenterFactory module;

  private final oc.a_2 contextProvider;

  private final oc.a_2 swnnApiProvider;

  private final oc.a_2 appConfigProvider;

  private final oc.a_2 clientInteractorProvider;

  public DeviceRepositoryFactory2(PresenterFactory module,
      oc.a_2 contextProvider, oc.a_2 swnnApiProvider,
      oc.a_2 appConfigProvider,
      oc.a_2 clientInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.swnnApiProvider = swnnApiProvider;
    this.appConfigProvider = appConfigProvider;
    this.clientInteractorProvider = clientInteractorProvider;
  }

  @Override
  public StoreRepository get() {
    // contextProvider supplies the md.g0_2 used as dispatcherDefault. The call keeps
    // createStoreRepository's order, with appConfig before clientInteractor. A provider bound to
    // the wrong type throws ClassCastException at this cast.
    return proxyCreateDeviceRepository(module, (md.g0_2) contextProvider.get(), (SwnnApi) swnnApiProvider.get(), (UserInfoDelegate) appConfigProvider.get(), (ClientInteractor) clientInteractorProvider.get());
  }

  public static DeviceRepositoryFactory2 create(PresenterFactory module,
      oc.a_2 contextProvider, oc.a_2 swnnApiProvider,
      oc.a_2 appConfigProvider,
      oc.a_2 clientInteractorProvider) {
    return new DeviceRepositoryFactory2(module, contextProvider, swnnApiProvider, appConfigProvider, clientInteractorProvider);
  }

  public static StoreRepository proxyCreateDeviceRepository(PresenterFactory instance,
                                                            md.g0_2 dispatcherDefault,
                                                            SwnnApi api,
                                                            UserInfoDelegate appConfig,
                                                            ClientInteractor clientInteractor) {
    return (StoreRepository) l5.d_2.d(instance.createStoreRepository(dispatcherDefault, api, appConfig, clientInteractor));
  }
}
