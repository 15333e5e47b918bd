/*
 * Supplies CatalogApi instances to the injection graph. get() pulls a Retrofit from
 * retrofitProvider and hands it to NetworkModule.provideCatalogApi through the static proxy, which
 * throws NullPointerException on a null result. Nothing is cached, so each get() calls the module
 * again.
 */
package app.di2;

import gb.cydatra.model.api.CatalogApi;
import retrofit2.Retrofit;

public final class CatalogApiFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public CatalogApiFactory(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogApi get() {
    return proxyCreateCatalogApi(module, (Retrofit) retrofitProvider.get());
  }

  public static CatalogApiFactory create(NetworkModule module,
      javax.inject.Provider retrofitProvider) {
    return new CatalogApiFactory(module, retrofitProvider);
  }

  public static CatalogApi proxyCreateCatalogApi(NetworkModule instance, Retrofit retrofit) {
    return (CatalogApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCatalogApi(retrofit));
  }
}
