/*
 * Builds StoreRepository instances for the injection graph. The module's createStoreRepository
 * wraps a StoreRepositoryImpl around a coroutine dispatcher, SwnnApi, the user info delegate and a
 * ClientInteractor. Providers are stored unresolved at construction. get() resolves all four and
 * passes them through the static proxy, which adds the non-null check, and every call builds a new
 * repository.
 */
package app.di2;

import app.user.UserInfoDelegate;
import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.api.SwnnApi;
import repository.StoreRepository;

public final class DeviceRepositoryFactory2 implements dagger.internal.Factory {
  private final PresenterFactory module;

  private final javax.inject.Provider contextProvider;

  private final javax.inject.Provider swnnApiProvider;

  private final javax.inject.Provider appConfigProvider;

  /**
   * Its value is cast to ClientInteractor, which StoreRepositoryImpl finally receives ahead of
   * appConfig.
   */
  private final javax.inject.Provider clientInteractorProvider;

  public DeviceRepositoryFactory2(PresenterFactory module,
      javax.inject.Provider contextProvider, javax.inject.Provider swnnApiProvider,
      javax.inject.Provider appConfigProvider,
      javax.inject.Provider clientInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.swnnApiProvider = swnnApiProvider;
    this.appConfigProvider = appConfigProvider;
    this.clientInteractorProvider = clientInteractorProvider;
  }

  @Override
  public StoreRepository get() {
    // contextProvider supplies the CoroutineDispatcher used as dispatcherDefault. The call keeps
    // createStoreRepository's order, with appConfig before clientInteractor. A provider bound to
    // the wrong type throws ClassCastException at this cast.
    return proxyCreateDeviceRepository(module, (kotlinx.coroutines.CoroutineDispatcher) contextProvider.get(), (SwnnApi) swnnApiProvider.get(), (UserInfoDelegate) appConfigProvider.get(), (ClientInteractor) clientInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical argument order.
   */
  public static DeviceRepositoryFactory2 create(PresenterFactory module,
      javax.inject.Provider contextProvider, javax.inject.Provider swnnApiProvider,
      javax.inject.Provider appConfigProvider,
      javax.inject.Provider clientInteractorProvider) {
    return new DeviceRepositoryFactory2(module, contextProvider, swnnApiProvider, appConfigProvider, clientInteractorProvider);
  }

  public static StoreRepository proxyCreateDeviceRepository(PresenterFactory instance,
                                                            kotlinx.coroutines.CoroutineDispatcher dispatcherDefault,
                                                            SwnnApi api,
                                                            UserInfoDelegate appConfig,
                                                            ClientInteractor clientInteractor) {
    // Inside createStoreRepository the last two values are reversed for the StoreRepositoryImpl
    // constructor, so keeping appConfig third and clientInteractor fourth here is what lands each
    // in its right slot. A null result from the module makes checkNotNullFromProvides throw
    // NullPointerException.
    return (StoreRepository) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createStoreRepository(dispatcherDefault, api, appConfig, clientInteractor));
  }
}
