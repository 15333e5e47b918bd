/*
 * Builds a CatalogInteractor on demand for the injection graph. The constructor and create() only
 * store the module and five raw providers. get() resolves each provider, casts the raw value to
 * its parameter type and passes everything to the static proxy, which calls
 * createCatalogInteractor and rejects a null result. The proxy can also be called directly with
 * ready values, bypassing the providers. No instance is kept, so every get() yields a new
 * interactor.
 */
package app.di2;

import app.user.UserInfoDelegate;
import gb.cydatra.model.CatalogInteractor;
import gb.cydatra.model.api.CatalogApi;
import gb.cydatra.model.database.DatabaseRepository;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

public final class CatalogInteractorFactory implements dagger.internal.Factory {
  private final PresenterFactory module;

  /**
   * Raw provider whose value is cast to Schedulers2 in get(). A provider bound to a different type
   * fails there with ClassCastException, not at construction.
   */
  private final javax.inject.Provider presenterSchedulerProvider;

  private final javax.inject.Provider catalogApiProvider;

  private final javax.inject.Provider databaseRepositoryProvider;

  private final javax.inject.Provider preferencesRepositoryProvider;

  /**
   * Its value is cast to UserInfoDelegate and passed as appConfig, the last argument.
   */
  private final javax.inject.Provider appConfigProvider;

  public CatalogInteractorFactory(PresenterFactory module,
      javax.inject.Provider presenterSchedulerProvider, javax.inject.Provider catalogApiProvider,
      javax.inject.Provider databaseRepositoryProvider,
      javax.inject.Provider preferencesRepositoryProvider,
      javax.inject.Provider appConfigProvider) {
    this.module = module;
    this.presenterSchedulerProvider = presenterSchedulerProvider;
    this.catalogApiProvider = catalogApiProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CatalogInteractor get() {
    // Providers are resolved left to right, each once per call, before the module is reached.
    return proxyCreateCatalogInteractor(module, (Schedulers2) presenterSchedulerProvider.get(), (CatalogApi) catalogApiProvider.get(), (DatabaseRepository) databaseRepositoryProvider.get(), (IPreferencesRepository) preferencesRepositoryProvider.get(), (UserInfoDelegate) appConfigProvider.get());
  }

  public static CatalogInteractorFactory create(PresenterFactory module,
      javax.inject.Provider presenterSchedulerProvider, javax.inject.Provider catalogApiProvider,
      javax.inject.Provider databaseRepositoryProvider,
      javax.inject.Provider preferencesRepositoryProvider,
      javax.inject.Provider appConfigProvider) {
    return new CatalogInteractorFactory(module, presenterSchedulerProvider, catalogApiProvider, databaseRepositoryProvider, preferencesRepositoryProvider, appConfigProvider);
  }

  public static CatalogInteractor proxyCreateCatalogInteractor(PresenterFactory instance,
      Schedulers2 presenterScheduler, CatalogApi catalogApi,
      DatabaseRepository databaseRepository, IPreferencesRepository preferencesRepository,
      UserInfoDelegate appConfig) {
    // Passes databaseRepository before preferencesRepository, following createCatalogInteractor's
    // signature; that method swaps them for the CatalogInteractor constructor, so this call must
    // keep the factory method's order. If the module returns null, checkNotNullFromProvides throws
    // NullPointerException.
    return (CatalogInteractor) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCatalogInteractor(presenterScheduler, catalogApi, databaseRepository, preferencesRepository, appConfig));
  }
}
