package app.di2;

import gb.cydatra.model.api.CatalogApi;
import retrofit2.Retrofit;

/**
 * Turns the provided Retrofit instance into a CatalogApi through the module's provideCatalogApi.
 * No result is kept, so each get() asks the module again.
 */
public final class CatalogApiFactory implements l5.b_2 {
  private final NetworkModule module;

  private final oc.a_2 retrofitProvider;

  public CatalogApiFactory(NetworkModule module, oc.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogApi get() {
    return proxyCreateCatalogApi(module, (Retrofit) retrofitProvider.get());
  }

  public static CatalogApiFactory create(NetworkModule module,
      oc.a_2 retrofitProvider) {
    return new CatalogApiFactory(module, retrofitProvider);
  }

  public static CatalogApi proxyCreateCatalogApi(NetworkModule instance, Retrofit retrofit) {
    return (CatalogApi) l5.d_2.d(instance.provideCatalogApi(retrofit));
  }
}
