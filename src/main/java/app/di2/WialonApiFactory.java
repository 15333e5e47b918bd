/*
 * Builds the WialonApi through NetworkModule.provideWialonApi from an OkHttpClient and a Gson
 * converter factory. Unlike RetrofitFactory, it takes no ConfigRepository and builds no Retrofit;
 * it hands the client and the converter straight to the module. Each get() resolves both providers
 * and asks the module again.
 */
package app.di2;

import gb.cydatra.model.api.WialonApi;

import retrofit2.converter.gson.GsonConverterFactory;

public final class WialonApiFactory implements dagger.internal.Factory<WialonApi> {
  private final NetworkModule module;

  /**
   * This is the OkHttpClient type that ConfigRepositoryFactory produces and RetrofitFactory
   * consumes.
   */
  private final javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider;

  private final javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public WialonApiFactory(NetworkModule module, javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public WialonApi get() {
    return provideWialonApi(module, httpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static WialonApi provideWialonApi(NetworkModule instance, okhttp3.OkHttpClient httpClient,
      GsonConverterFactory gsonConverterFactory) {
    // A null API from the module makes checkNotNullFromProvides throw.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWialonApi(httpClient, gsonConverterFactory));
  }

  public static WialonApiFactory create(NetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new WialonApiFactory(module, httpClientProvider, gsonConverterFactoryProvider);
  }
}
