package app.di2;

import gb.cydatra.model.api.WialonApi;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Uses the same client and converter types as RetrofitFactory but skips ConfigRepository, asking
 * the module for WialonApi directly.
 */
public final class WialonApiFactory implements l5.b_2<WialonApi> {
  private final NetworkModule module;

  private final oc.a_2<ge.z_2> httpClientProvider;

  private final oc.a_2<GsonConverterFactory> gsonConverterFactoryProvider;

  public WialonApiFactory(NetworkModule module, oc.a_2<ge.z_2> httpClientProvider,
      oc.a_2<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public WialonApi get() {
    // Both providers are queried on every call, so the module is asked for a new WialonApi each
    // time.
    return provideWialonApi(module, httpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static WialonApi provideWialonApi(NetworkModule instance, ge.z_2 httpClient,
      GsonConverterFactory gsonConverterFactory) {
    return l5.d_2.d(instance.provideWialonApi(httpClient, gsonConverterFactory));
  }

  public static WialonApiFactory create(NetworkModule module,
      oc.a_2<ge.z_2> httpClientProvider,
      oc.a_2<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new WialonApiFactory(module, httpClientProvider, gsonConverterFactoryProvider);
  }
}
