package app.di2;

import gb.cydatra.model.repository.ConfigRepository;

/**
 * get() resolves a ConfigRepository and hands it to the module's provideAuthInterceptor, typing
 * the result as ge.w_2. No result is kept, so every get() calls the module again.
 */
public final class ConfigGatewayFactory implements l5.b_2 {
  private final NetworkModule module;

  private final oc.a_2 configRepositoryProvider;

  public ConfigGatewayFactory(NetworkModule module,
      oc.a_2 configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ge.w_2 get() {
    return proxyCreateConfigGateway(module, (ConfigRepository) configRepositoryProvider.get());
  }

  public static ConfigGatewayFactory create(NetworkModule module,
      oc.a_2 configRepositoryProvider) {
    return new ConfigGatewayFactory(module, configRepositoryProvider);
  }

  public static ge.w_2 proxyCreateConfigGateway(NetworkModule instance,
      ConfigRepository configRepository) {
    return (ge.w_2) l5.d_2.d(instance.provideAuthInterceptor(configRepository));
  }
}
