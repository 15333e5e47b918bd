package app.di2;

/**
 * get() returns what NetworkModule.provideLightHttpClient builds from the values of
 * httpDnsProvider and httpLoggerProvider.
 */
public final class RetrofitProvider implements l5.b_2 {
  private final NetworkModule networkModule;

  private final oc.a_2 httpDnsProvider;

  private final oc.a_2 httpLoggerProvider;

  public RetrofitProvider(NetworkModule networkModule, oc.a_2 httpDnsProvider,
      oc.a_2 httpLoggerProvider) {
    this.networkModule = networkModule;
    this.httpDnsProvider = httpDnsProvider;
    this.httpLoggerProvider = httpLoggerProvider;
  }

  public static RetrofitProvider create(NetworkModule networkModule,
      oc.a_2 httpDnsProvider, oc.a_2 httpLoggerProvider) {
    return new RetrofitProvider(networkModule, httpDnsProvider, httpLoggerProvider);
  }

  public static ge.z_2 provideRetrofit(NetworkModule instance, ge.q_2 httpDns,
      ue.a_2 httpLogger) {
    return (ge.z_2) l5.d_2.d(instance.provideLightHttpClient(httpDns, httpLogger));
  }

  @Override
  public ge.z_2 get() {
    return provideRetrofit(networkModule, (ge.q_2) httpDnsProvider.get(), (ue.a_2) httpLoggerProvider.get());
  }
}
