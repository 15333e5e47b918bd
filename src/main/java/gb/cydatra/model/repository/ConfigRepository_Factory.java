/*
 * Builds ConfigRepository objects for Dagger: get() asks the stored provider for a
 * SharedPreferences on every call and passes it to newInstance, which calls the constructor.
 * create() only wraps the provider.
 */
package gb.cydatra.model.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory {
  private final Provider sharedProvider;

  public ConfigRepository_Factory(Provider sharedProvider) {
    this.sharedProvider = sharedProvider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance((SharedPreferences) sharedProvider.get());
  }

  public static ConfigRepository_Factory create(Provider sharedProvider) {
    return new ConfigRepository_Factory(sharedProvider);
  }

  public static ConfigRepository newInstance(SharedPreferences shared) {
    return new ConfigRepository(shared);
  }
}
