/*
 * Feeds the injection graph with catalog repositories built from a dispatcher, two API objects and
 * the user info delegate. Construction only stores the module and four raw providers, and nothing
 * is resolved until get(), which casts each value and delegates to the static proxy. The proxy is
 * the one place that calls PresenterFactory and enforces a non-null result, so callers that
 * already hold the values can use it without providers.
 */
package app.di2;

import app.user.UserInfoDelegate;
import gb.cydatra.model.api.CatalogApi;
import gb.cydatra.model.api.SwnnApi;
import repository.CatalogRepository;

/**
 * get() yields a CatalogRepository via PresenterFactory.createCatalogRepository. contextProvider's
 * value is cast to CoroutineDispatcher and used as dispatcherDefault. Each get() builds a new repository.
 */
public final class CatalogStoreFactory implements dagger.internal.Factory {
  private final PresenterFactory module;

  private final javax.inject.Provider contextProvider;

  private final javax.inject.Provider catalogApiProvider;

  private final javax.inject.Provider swnnApiProvider;

  private final javax.inject.Provider appConfigProvider;

  public CatalogStoreFactory(PresenterFactory module,
      javax.inject.Provider contextProvider, javax.inject.Provider catalogApiProvider,
      javax.inject.Provider swnnApiProvider,
      javax.inject.Provider appConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.catalogApiProvider = catalogApiProvider;
    this.swnnApiProvider = swnnApiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CatalogRepository get() {
    // The four providers are resolved left to right, once each per call; a value of the wrong type
    // throws ClassCastException at its cast.
    return proxyCreateCatalogStore(module, (kotlinx.coroutines.CoroutineDispatcher) contextProvider.get(), (CatalogApi) catalogApiProvider.get(), (SwnnApi) swnnApiProvider.get(), (UserInfoDelegate) appConfigProvider.get());
  }

  public static CatalogStoreFactory create(PresenterFactory module,
      javax.inject.Provider contextProvider, javax.inject.Provider catalogApiProvider,
      javax.inject.Provider swnnApiProvider,
      javax.inject.Provider appConfigProvider) {
    return new CatalogStoreFactory(module, contextProvider, catalogApiProvider, swnnApiProvider, appConfigProvider);
  }

  public static CatalogRepository proxyCreateCatalogStore(PresenterFactory instance,
                                                          kotlinx.coroutines.CoroutineDispatcher dispatcherDefault,
                                                          CatalogApi catalogApi,
                                                          SwnnApi swnnApi,
                                                          UserInfoDelegate appConfig) {
    // Argument order follows createCatalogRepository: dispatcher, CatalogApi, SwnnApi, then
    // UserInfoDelegate, and that method hands them to CatalogRepositoryImpl in the same order. A
    // null from the module makes checkNotNullFromProvides throw NullPointerException.
    return (CatalogRepository) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCatalogRepository(dispatcherDefault, catalogApi,swnnApi, appConfig));
  }
}
