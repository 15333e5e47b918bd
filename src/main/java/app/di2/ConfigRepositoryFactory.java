package app.di2;

public final class ConfigRepositoryFactory implements l5.b_2<ge.z_2> {
  private final NetworkModule module;

  private final oc.a_2<ge.q_2> dnsProvider;

  private final oc.a_2<ge.w_2> authInterceptorProvider;

  private final oc.a_2<ge.w_2> cookieInterceptorProvider;

  private final oc.a_2<ue.a_2> loggerProvider;

  /**
   * authInterceptorProvider and cookieInterceptorProvider share the type ge.w_2, so swapping them
   * still compiles; keep their order in every call.
   */
  public ConfigRepositoryFactory(NetworkModule module, oc.a_2<ge.q_2> dnsProvider,
      oc.a_2<ge.w_2> authInterceptorProvider,
      oc.a_2<ge.w_2> cookieInterceptorProvider, oc.a_2<ue.a_2> loggerProvider) {
    this.module = module;
    this.dnsProvider = dnsProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.cookieInterceptorProvider = cookieInterceptorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ge.z_2 get() {
    // The DNS, both interceptors and the logger are fetched on every call, in parameter order.
    return provideSwnnHttpClient(module, dnsProvider.get(), authInterceptorProvider.get(), cookieInterceptorProvider.get(), loggerProvider.get());
  }

  public static ConfigRepositoryFactory create(NetworkModule module, oc.a_2<ge.q_2> dnsProvider,
      oc.a_2<ge.w_2> authInterceptorProvider,
      oc.a_2<ge.w_2> cookieInterceptorProvider, oc.a_2<ue.a_2> loggerProvider) {
    return new ConfigRepositoryFactory(module, dnsProvider, authInterceptorProvider, cookieInterceptorProvider, loggerProvider);
  }

  public static ge.z_2 provideSwnnHttpClient(NetworkModule instance, ge.q_2 dns,
      ge.w_2 authInterceptor, ge.w_2 cookieInterceptor, ue.a_2 httpLogger) {
    return l5.d_2.d(instance.provideSwnnHttpClient(dns, authInterceptor, cookieInterceptor, httpLogger));
  }
}
