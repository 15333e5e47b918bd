package app.di2;

import gb.cydatra.model.api.YandexGeocoderApi;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds YandexGeocoderApi by passing a OkHttpClient client and a GsonConverterFactory to
 * NetworkModule.provideYandexGeocoderApi.
 */
public final class YandexGeocoderApiProvider implements dagger.internal.Factory {
  private final NetworkModule networkModule;

  private final javax.inject.Provider httpClientProvider;

  private final javax.inject.Provider gsonConverterFactoryProvider;

  public YandexGeocoderApiProvider(NetworkModule networkModule,
      javax.inject.Provider httpClientProvider,
      javax.inject.Provider gsonConverterFactoryProvider) {
    this.networkModule = networkModule;
    this.httpClientProvider = httpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  public static YandexGeocoderApiProvider create(NetworkModule networkModule,
      javax.inject.Provider httpClientProvider,
      javax.inject.Provider gsonConverterFactoryProvider) {
    return new YandexGeocoderApiProvider(networkModule, httpClientProvider, gsonConverterFactoryProvider);
  }

  public static YandexGeocoderApi provideYandexGeocoderApi(NetworkModule instance,
      okhttp3.OkHttpClient httpClient, GsonConverterFactory gsonConverterFactory) {
    return (YandexGeocoderApi) dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideYandexGeocoderApi(httpClient, gsonConverterFactory));
  }

  @Override
  public YandexGeocoderApi get() {
    return provideYandexGeocoderApi(networkModule, (okhttp3.OkHttpClient) httpClientProvider.get(), (GsonConverterFactory) gsonConverterFactoryProvider.get());
  }
}
