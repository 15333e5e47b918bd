package app.di2;

import android.content.SharedPreferences;
import gb.cydatra.model.repository.ConfigRepository;

/**
 * Builds the ConfigRepository from Android SharedPreferences through the module's
 * provideConfigRepository. No result is kept here, so each get() asks the module again.
 */
public final class ConfigRepositoryFactory2 implements l5.b_2 {
  private final NetworkModule module;

  private final oc.a_2 sharedPreferencesProvider;

  public ConfigRepositoryFactory2(NetworkModule module,
      oc.a_2 sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfigRepository get() {
    return proxyCreateConfigRepository(module, (SharedPreferences) sharedPreferencesProvider.get());
  }

  public static ConfigRepositoryFactory2 create(NetworkModule module,
      oc.a_2 sharedPreferencesProvider) {
    return new ConfigRepositoryFactory2(module, sharedPreferencesProvider);
  }

  public static ConfigRepository proxyCreateConfigRepository(NetworkModule instance,
      SharedPreferences sharedPreferences) {
    return (ConfigRepository) l5.d_2.d(instance.provideConfigRepository(sharedPreferences));
  }
}
