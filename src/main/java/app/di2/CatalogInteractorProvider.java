/*
 * Resolves four dependencies from injected providers and passes them to an AppModule method whose
 * result is returned as a TerritoryRepository. The constructor and static create only store the
 * module and providers. get() does the work on each call, and the static provideCatalogInteractor
 * lets a caller pass values it has already resolved. Nothing is cached here, so every get() call
 * reaches the module again.
 */
package app.di2;

import gb.cydatra.model.api.SwnnApi;
import gb.cydatra.model.database.DatabaseRepository;

import app.repository.TerritoryRepository;
import app.user.UserInfoDelegate;

/**
 * Returns the TerritoryRepository built by AppModule.provideOrderRepository. It is the only provider of its
 * kind here that also takes DatabaseRepository.
 */
public final class CatalogInteractorProvider implements dagger.internal.Factory {
  /**
   * The module whose provideOrderRepository builds the result; it is used on every get() call.
   */
  private final AppModule appModule;

  /**
   * A raw Provider expected to yield a kotlinx CoroutineDispatcher. get() casts its value, so any
   * other type fails with ClassCastException when get() runs, not at construction.
   */
  private final javax.inject.Provider dispatcherDefaultProvider;

  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider databaseRepositoryProvider;

  private final javax.inject.Provider userInfoDelegateProvider;

  public CatalogInteractorProvider(AppModule appModule,
      javax.inject.Provider dispatcherDefaultProvider, javax.inject.Provider apiProvider,
      javax.inject.Provider databaseRepositoryProvider,
      javax.inject.Provider userInfoDelegateProvider) {
    this.appModule = appModule;
    this.dispatcherDefaultProvider = dispatcherDefaultProvider;
    this.apiProvider = apiProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  public static CatalogInteractorProvider create(AppModule appModule,
      javax.inject.Provider dispatcherDefaultProvider, javax.inject.Provider apiProvider,
      javax.inject.Provider databaseRepositoryProvider,
      javax.inject.Provider userInfoDelegateProvider) {
    return new CatalogInteractorProvider(appModule, dispatcherDefaultProvider, apiProvider, databaseRepositoryProvider, userInfoDelegateProvider);
  }

  public static TerritoryRepository provideCatalogInteractor(AppModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, SwnnApi api, DatabaseRepository databaseRepository,
      UserInfoDelegate userInfoDelegate) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // can rely on a non-null TerritoryRepository.
    return (TerritoryRepository) dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideOrderRepository(dispatcherDefault, api, databaseRepository, userInfoDelegate));
  }

  @Override
  public TerritoryRepository get() {
    // Arguments are evaluated left to right, so the dispatcher, API, database repository and user
    // info delegate are resolved in that order. If one provider throws, the later ones are not
    // asked and the module is not called.
    return provideCatalogInteractor(appModule, (kotlinx.coroutines.CoroutineDispatcher) dispatcherDefaultProvider.get(), (SwnnApi) apiProvider.get(), (DatabaseRepository) databaseRepositoryProvider.get(), (UserInfoDelegate) userInfoDelegateProvider.get());
  }
}
