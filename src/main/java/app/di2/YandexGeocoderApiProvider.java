package app.di2;

import gb.cydatra.model.api.YandexGeocoderApi;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds YandexGeocoderApi by passing a ge.z_2 client and a GsonConverterFactory to
 * NetworkModule.provideYandexGeocoderApi.
 */
public final class YandexGeocoderApiProvider implements l5.b_2 {
  private final NetworkModule networkModule;

  private final oc.a_2 httpClientProvider;

  private final oc.a_2 gsonConverterFactoryProvider;

  public YandexGeocoderApiProvider(NetworkModule networkModule,
      oc.a_2 httpClientProvider,
      oc.a_2 gsonConverterFactoryProvider) {
    this.networkModule = networkModule;
    this.httpClientProvider = httpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  public static YandexGeocoderApiProvider create(NetworkModule networkModule,
      oc.a_2 httpClientProvider,
      oc.a_2 gsonConverterFactoryProvider) {
    return new YandexGeocoderApiProvider(networkModule, httpClientProvider, gsonConverterFactoryProvider);
  }

  public static YandexGeocoderApi provideYandexGeocoderApi(NetworkModule instance,
      ge.z_2 httpClient, GsonConverterFactory gsonConverterFactory) {
    return (YandexGeocoderApi) l5.d_2.d(
        instance.provideYandexGeocoderApi(httpClient, gsonConverterFactory));
  }

  @Override
  public YandexGeocoderApi get() {
    return provideYandexGeocoderApi(networkModule, (ge.z_2) httpClientProvider.get(), (GsonConverterFactory) gsonConverterFactoryProvider.get());
  }
}
