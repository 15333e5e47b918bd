package gb.cydatra.model.repository;

import android.content.SharedPreferences;

import l5.b_2;

import oc.a_2;

/**
 * Builds a new ConfigRepository on every get; sharedProvider must yield a SharedPreferences, or
 * the cast throws ClassCastException.
 */
public final class ConfigRepository_Factory implements b_2 {
  private final a_2 sharedProvider;

  public ConfigRepository_Factory(a_2 sharedProvider) {
    this.sharedProvider = sharedProvider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance((SharedPreferences) sharedProvider.get());
  }

  public static ConfigRepository_Factory create(a_2 sharedProvider) {
    return new ConfigRepository_Factory(sharedProvider);
  }

  public static ConfigRepository newInstance(SharedPreferences shared) {
    return new ConfigRepository(shared);
  }
}
