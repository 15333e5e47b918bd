/*
 * Supplies an okhttp3 OkHttpClient built by NetworkModule.provideLightHttpClient from a Dns and an
 * HttpLoggingInterceptor, both resolved from providers on every get(). Its output is the client
 * type that YandexGeocoderApiProvider takes as input. Nothing is cached here, and a null client
 * makes checkNotNullFromProvides throw NullPointerException.
 */
package app.di2;

public final class RetrofitProvider implements dagger.internal.Factory {
  private final NetworkModule networkModule;

  private final javax.inject.Provider httpDnsProvider;

  private final javax.inject.Provider httpLoggerProvider;

  public RetrofitProvider(NetworkModule networkModule, javax.inject.Provider httpDnsProvider,
      javax.inject.Provider httpLoggerProvider) {
    this.networkModule = networkModule;
    this.httpDnsProvider = httpDnsProvider;
    this.httpLoggerProvider = httpLoggerProvider;
  }

  public static RetrofitProvider create(NetworkModule networkModule,
      javax.inject.Provider httpDnsProvider, javax.inject.Provider httpLoggerProvider) {
    return new RetrofitProvider(networkModule, httpDnsProvider, httpLoggerProvider);
  }

  public static okhttp3.OkHttpClient provideRetrofit(NetworkModule instance, okhttp3.Dns httpDns,
      okhttp3.logging.HttpLoggingInterceptor httpLogger) {
    return (okhttp3.OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLightHttpClient(httpDns, httpLogger));
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // The Dns is resolved before the logger. Each raw value is cast, so a provider of another type
    // throws ClassCastException here.
    return provideRetrofit(networkModule, (okhttp3.Dns) httpDnsProvider.get(), (okhttp3.logging.HttpLoggingInterceptor) httpLoggerProvider.get());
  }
}
