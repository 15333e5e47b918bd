package app.di2;

import gb.cydatra.model.repository.ConfigRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements l5.b_2<Retrofit> {
  private final NetworkModule module;

  private final oc.a_2<ge.z_2> httpClientProvider;

  private final oc.a_2<GsonConverterFactory> gsonConverterFactoryProvider;

  private final oc.a_2<ConfigRepository> configRepositoryProvider;

  public RetrofitFactory(NetworkModule module, oc.a_2<ge.z_2> httpClientProvider,
      oc.a_2<GsonConverterFactory> gsonConverterFactoryProvider,
      oc.a_2<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Retrofit get() {
    // Three providers are read on each call; the ConfigRepository goes to the module alongside the
    // HTTP client and the converter factory.
    return provideRetrofit(module, httpClientProvider.get(), gsonConverterFactoryProvider.get(), configRepositoryProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
      oc.a_2<ge.z_2> httpClientProvider,
      oc.a_2<GsonConverterFactory> gsonConverterFactoryProvider,
      oc.a_2<ConfigRepository> configRepositoryProvider) {
    return new RetrofitFactory(module, httpClientProvider, gsonConverterFactoryProvider, configRepositoryProvider);
  }

  /**
   * Unlike WialonApiFactory, this one also hands a ConfigRepository to the module when building
   * Retrofit.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, ge.z_2 httpClient,
      GsonConverterFactory gsonConverterFactory, ConfigRepository configRepository) {
    return l5.d_2.d(instance.provideRetrofit(httpClient, gsonConverterFactory, configRepository));
  }
}
