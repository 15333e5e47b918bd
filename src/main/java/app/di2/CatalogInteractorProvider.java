package app.di2;

import gb.cydatra.model.api.SwnnApi;
import gb.cydatra.model.database.DatabaseRepository;

import app.data.Config;
import app.user.UserInfoDelegate;

/**
 * Returns the Config built by AppModule.provideOrderRepository. It is the only provider of its
 * kind here that also takes DatabaseRepository.
 */
public final class CatalogInteractorProvider implements l5.b_2 {
  private final AppModule appModule;

  private final oc.a_2 dispatcherDefaultProvider;

  private final oc.a_2 apiProvider;

  private final oc.a_2 databaseRepositoryProvider;

  private final oc.a_2 userInfoDelegateProvider;

  public CatalogInteractorProvider(AppModule appModule,
      oc.a_2 dispatcherDefaultProvider, oc.a_2 apiProvider,
      oc.a_2 databaseRepositoryProvider,
      oc.a_2 userInfoDelegateProvider) {
    this.appModule = appModule;
    this.dispatcherDefaultProvider = dispatcherDefaultProvider;
    this.apiProvider = apiProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  public static CatalogInteractorProvider create(AppModule appModule,
      oc.a_2 dispatcherDefaultProvider, oc.a_2 apiProvider,
      oc.a_2 databaseRepositoryProvider,
      oc.a_2 userInfoDelegateProvider) {
    return new CatalogInteractorProvider(appModule, dispatcherDefaultProvider, apiProvider, databaseRepositoryProvider, userInfoDelegateProvider);
  }

  /**
   * Argument order mirrors provideOrderRepository: dispatcher, API, database repository, user info
   * delegate.
   */
  public static Config provideCatalogInteractor(AppModule instance,
      md.g0_2 dispatcherDefault, SwnnApi api, DatabaseRepository databaseRepository,
      UserInfoDelegate userInfoDelegate) {
    return (Config) l5.d_2.d(
        instance.provideOrderRepository(dispatcherDefault, api, databaseRepository, userInfoDelegate));
  }

  @Override
  public Config get() {
    return provideCatalogInteractor(appModule, (md.g0_2) dispatcherDefaultProvider.get(), (SwnnApi) apiProvider.get(), (DatabaseRepository) databaseRepositoryProvider.get(), (UserInfoDelegate) userInfoDelegateProvider.get());
  }
}
