/*
 * Provides ConfigRepository instances built by NetworkModule from Android SharedPreferences. get()
 * resolves the preferences provider, casts the value and calls the static proxy, which delegates
 * to provideConfigRepository and throws NullPointerException on a null result. Each get() calls
 * the module again; nothing is cached here.
 */
package app.di2;

import android.content.SharedPreferences;
import gb.cydatra.model.repository.ConfigRepository;

public final class ConfigRepositoryFactory2 implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider sharedPreferencesProvider;

  public ConfigRepositoryFactory2(NetworkModule module,
      javax.inject.Provider sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfigRepository get() {
    // A provider bound to something other than SharedPreferences throws ClassCastException at this
    // cast.
    return proxyCreateConfigRepository(module, (SharedPreferences) sharedPreferencesProvider.get());
  }

  public static ConfigRepositoryFactory2 create(NetworkModule module,
      javax.inject.Provider sharedPreferencesProvider) {
    return new ConfigRepositoryFactory2(module, sharedPreferencesProvider);
  }

  public static ConfigRepository proxyCreateConfigRepository(NetworkModule instance,
      SharedPreferences sharedPreferences) {
    return (ConfigRepository) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(sharedPreferences));
  }
}
