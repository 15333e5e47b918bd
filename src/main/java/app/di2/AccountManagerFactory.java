package app.di2;

public final class AccountManagerFactory implements dagger.internal.Factory<okhttp3.logging.HttpLoggingInterceptor> {
  private final NetworkModule module;

  public AccountManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static AccountManagerFactory create(NetworkModule module) {
    return new AccountManagerFactory(module);
  }

  /**
   * Returns the module's logging interceptor, typed HttpLoggingInterceptor; ConfigRepositoryFactory takes a value
   * of that type as httpLogger.
   */
  public static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
