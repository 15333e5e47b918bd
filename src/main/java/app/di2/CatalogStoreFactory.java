package app.di2;

import config.UserInfoDelegate;
import gb.cydatra.model.api.CatalogApi;
import gb.cydatra.model.api.SwnnApi;
import repository.CatalogRepository;

/**
 * get() yields a CatalogRepository via PresenterFactory.createCatalogRepository. contextProvider's
 * value is cast to md.g0_2 and used as dispatcherDefault. Each get() builds a new repository.
 */
public final class CatalogStoreFactory implements l5.b_2 {
  private final PresenterFactory module;

  private final oc.a_2 contextProvider;

  private final oc.a_2 catalogApiProvider;

  private final oc.a_2 swnnApiProvider;

  private final oc.a_2 appConfigProvider;

  public CatalogStoreFactory(PresenterFactory module,
      oc.a_2 contextProvider, oc.a_2 catalogApiProvider,
      oc.a_2 swnnApiProvider,
      oc.a_2 appConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.catalogApiProvider = catalogApiProvider;
    this.swnnApiProvider = swnnApiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CatalogRepository get() {
    // The catalog API is passed before the main API, matching createCatalogRepository. Each cast
    // throws ClassCastException if its provider is bound to another type.
    return proxyCreateCatalogStore(module, (md.g0_2) contextProvider.get(), (CatalogApi) catalogApiProvider.get(), (SwnnApi) swnnApiProvider.get(), (UserInfoDelegate) appConfigProvider.get());
  }

  public static CatalogStoreFactory create(PresenterFactory module,
      oc.a_2 contextProvider, oc.a_2 catalogApiProvider,
      oc.a_2 swnnApiProvider,
      oc.a_2 appConfigProvider) {
    return new CatalogStoreFactory(module, contextProvider, catalogApiProvider, swnnApiProvider, appConfigProvider);
  }

  public static CatalogRepository proxyCreateCatalogStore(PresenterFactory instance,
                                                          md.g0_2 dispatcherDefault,
                                                          CatalogApi catalogApi,
                                                          SwnnApi swnnApi,
                                                          UserInfoDelegate appConfig) {
    return (CatalogRepository) l5.d_2.d(instance.createCatalogRepository(dispatcherDefault, catalogApi,swnnApi, appConfig));
  }
}
