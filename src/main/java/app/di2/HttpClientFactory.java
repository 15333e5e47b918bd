package app.di2;

public final class HttpClientFactory implements l5.b_2<ge.w_2> {
  private final NetworkModule module;

  public HttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ge.w_2 get() {
    return provideHttpClient(module);
  }

  public static HttpClientFactory create(NetworkModule module) {
    return new HttpClientFactory(module);
  }

  /**
   * The ge.w_2 given out here comes from provideCookieInterceptor; the module is asked again on
   * every get().
   */
  public static ge.w_2 provideHttpClient(NetworkModule instance) {
    return l5.d_2.d(instance.provideCookieInterceptor());
  }
}
