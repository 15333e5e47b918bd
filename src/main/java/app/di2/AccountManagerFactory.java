package app.di2;

public final class AccountManagerFactory implements l5.b_2<ue.a_2> {
  private final NetworkModule module;

  public AccountManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ue.a_2 get() {
    return provideLoggingInterceptor(module);
  }

  public static AccountManagerFactory create(NetworkModule module) {
    return new AccountManagerFactory(module);
  }

  /**
   * Returns the module's logging interceptor, typed ue.a_2; ConfigRepositoryFactory takes a value
   * of that type as httpLogger.
   */
  public static ue.a_2 provideLoggingInterceptor(NetworkModule instance) {
    return l5.d_2.d(instance.provideLoggingInterceptor());
  }
}
