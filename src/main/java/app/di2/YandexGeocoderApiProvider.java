/*
 * Sits downstream of the HTTP client chain: its OkHttpClient input has the type that
 * RetrofitProvider yields, and the GsonConverterFactory and ConfigRepository come from two further
 * providers. The constructor and create only store the module and providers. Each get() resolves
 * all three afresh and hands them to the module, holding no result between calls. The static
 * method lets a caller pass already resolved values directly.
 */
package app.di2;

import gb.cydatra.model.api.YandexGeocoderApi;
import gb.cydatra.model.repository.ConfigRepository;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds YandexGeocoderApi by passing a OkHttpClient client, a GsonConverterFactory and the ConfigRepository to
 * NetworkModule.provideYandexGeocoderApi.
 */
public final class YandexGeocoderApiProvider implements dagger.internal.Factory {
  private final NetworkModule networkModule;

  /**
   * A raw Provider expected to yield an okhttp3 OkHttpClient; the cast in get() is the only type
   * check.
   */
  private final javax.inject.Provider httpClientProvider;

  private final javax.inject.Provider gsonConverterFactoryProvider;

  private final javax.inject.Provider configRepositoryProvider;

  public YandexGeocoderApiProvider(NetworkModule networkModule,
      javax.inject.Provider httpClientProvider,
      javax.inject.Provider gsonConverterFactoryProvider, javax.inject.Provider configRepositoryProvider) {
    this.networkModule = networkModule;
    this.httpClientProvider = httpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static YandexGeocoderApiProvider create(NetworkModule networkModule,
      javax.inject.Provider httpClientProvider,
      javax.inject.Provider gsonConverterFactoryProvider, javax.inject.Provider configRepositoryProvider) {
    return new YandexGeocoderApiProvider(networkModule, httpClientProvider, gsonConverterFactoryProvider, configRepositoryProvider);
  }

  public static YandexGeocoderApi provideYandexGeocoderApi(NetworkModule instance,
      okhttp3.OkHttpClient httpClient, GsonConverterFactory gsonConverterFactory,
      ConfigRepository configRepository) {
    // A null API object from the module is rejected with NullPointerException by
    // checkNotNullFromProvides.
    return (YandexGeocoderApi) dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideYandexGeocoderApi(httpClient, gsonConverterFactory, configRepository));
  }

  @Override
  public YandexGeocoderApi get() {
    // The order is client, converter factory, then config repository. If any provider throws, the
    // later providers are skipped and the module is not called.
    return provideYandexGeocoderApi(networkModule, (okhttp3.OkHttpClient) httpClientProvider.get(), (GsonConverterFactory) gsonConverterFactoryProvider.get(), (ConfigRepository) configRepositoryProvider.get());
  }
}
