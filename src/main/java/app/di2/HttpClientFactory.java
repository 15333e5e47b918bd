package app.di2;

public final class HttpClientFactory implements dagger.internal.Factory<okhttp3.Interceptor> {
  private final NetworkModule module;

  public HttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.Interceptor get() {
    return provideHttpClient(module);
  }

  public static HttpClientFactory create(NetworkModule module) {
    return new HttpClientFactory(module);
  }

  /**
   * The Interceptor given out here comes from provideCookieInterceptor; the module is asked again on
   * every get().
   */
  public static okhttp3.Interceptor provideHttpClient(NetworkModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCookieInterceptor());
  }
}
