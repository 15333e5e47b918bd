package app.di2;

import gb.cydatra.model.repository.ConfigRepository;

/**
 * get() resolves a ConfigRepository and hands it to the module's provideAuthInterceptor, typing
 * the result as Interceptor. No result is kept, so every get() calls the module again.
 */
public final class ConfigGatewayFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider configRepositoryProvider;

  public ConfigGatewayFactory(NetworkModule module,
      javax.inject.Provider configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public okhttp3.Interceptor get() {
    return proxyCreateConfigGateway(module, (ConfigRepository) configRepositoryProvider.get());
  }

  public static ConfigGatewayFactory create(NetworkModule module,
      javax.inject.Provider configRepositoryProvider) {
    return new ConfigGatewayFactory(module, configRepositoryProvider);
  }

  public static okhttp3.Interceptor proxyCreateConfigGateway(NetworkModule instance,
      ConfigRepository configRepository) {
    return (okhttp3.Interceptor) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor(configRepository));
  }
}
