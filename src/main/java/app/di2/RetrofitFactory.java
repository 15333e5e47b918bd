/*
 * Builds the Retrofit instance through NetworkModule.provideRetrofit from three inputs: the
 * OkHttpClient, the Gson converter factory and a ConfigRepository. Each get() resolves all three
 * providers and asks the module again, so this class never caches a Retrofit. SwnnApiFactory takes
 * the Retrofit this class yields to create the SwnnApi.
 */
package app.di2;

import gb.cydatra.model.repository.ConfigRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * ConfigRepositoryFactory in this package produces this OkHttpClient type from a Dns, two
   * interceptors and a logger.
   */
  private final javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider;

  private final javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Passed to provideRetrofit last, after the client and the converter.
   */
  private final javax.inject.Provider<ConfigRepository> configRepositoryProvider;

  public RetrofitFactory(NetworkModule module, javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      javax.inject.Provider<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, httpClientProvider.get(), gsonConverterFactoryProvider.get(), configRepositoryProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider,
      javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      javax.inject.Provider<ConfigRepository> configRepositoryProvider) {
    return new RetrofitFactory(module, httpClientProvider, gsonConverterFactoryProvider, configRepositoryProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, okhttp3.OkHttpClient httpClient,
      GsonConverterFactory gsonConverterFactory, ConfigRepository configRepository) {
    // A null Retrofit from the module makes checkNotNullFromProvides throw.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRetrofit(httpClient, gsonConverterFactory, configRepository));
  }
}
