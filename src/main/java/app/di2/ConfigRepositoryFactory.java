/*
 * Builds the OkHttpClient from NetworkModule.provideSwnnHttpClient, giving it a Dns, two
 * Interceptors and an HttpLoggingInterceptor. Each get() pulls a value from all four providers in
 * field order and then asks the module for a client, so nothing is reused between calls unless the
 * providers themselves cache. Callers that already hold the four values can use the static
 * provideSwnnHttpClient and skip the providers.
 */
package app.di2;

public final class ConfigRepositoryFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;

  private final javax.inject.Provider<okhttp3.Dns> dnsProvider;

  private final javax.inject.Provider<okhttp3.Interceptor> authInterceptorProvider;

  private final javax.inject.Provider<okhttp3.Interceptor> cookieInterceptorProvider;

  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider;

  /**
   * authInterceptorProvider and cookieInterceptorProvider share the type Interceptor, so swapping them
   * still compiles; keep their order in every call.
   */
  public ConfigRepositoryFactory(NetworkModule module, javax.inject.Provider<okhttp3.Dns> dnsProvider,
      javax.inject.Provider<okhttp3.Interceptor> authInterceptorProvider,
      javax.inject.Provider<okhttp3.Interceptor> cookieInterceptorProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider) {
    this.module = module;
    this.dnsProvider = dnsProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.cookieInterceptorProvider = cookieInterceptorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // The providers are read left to right before the module call, so a provider that fails stops
    // the build before provideSwnnHttpClient runs.
    return provideSwnnHttpClient(module, dnsProvider.get(), authInterceptorProvider.get(), cookieInterceptorProvider.get(), loggerProvider.get());
  }

  public static ConfigRepositoryFactory create(NetworkModule module, javax.inject.Provider<okhttp3.Dns> dnsProvider,
      javax.inject.Provider<okhttp3.Interceptor> authInterceptorProvider,
      javax.inject.Provider<okhttp3.Interceptor> cookieInterceptorProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider) {
    return new ConfigRepositoryFactory(module, dnsProvider, authInterceptorProvider, cookieInterceptorProvider, loggerProvider);
  }

  /**
   * If the module returns a null client, checkNotNullFromProvides throws instead of returning it.
   */
  public static okhttp3.OkHttpClient provideSwnnHttpClient(NetworkModule instance, okhttp3.Dns dns,
      okhttp3.Interceptor authInterceptor, okhttp3.Interceptor cookieInterceptor, okhttp3.logging.HttpLoggingInterceptor httpLogger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSwnnHttpClient(dns, authInterceptor, cookieInterceptor, httpLogger));
  }
}
