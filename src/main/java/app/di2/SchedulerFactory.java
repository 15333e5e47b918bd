/*
 * Part of the NetworkModule wiring: it stores the module and a raw provider of SharedPreferences.
 * On each get() it resolves the preferences, casts them and lets the static proxy call the module,
 * which throws NullPointerException if the module returns null. Nothing is cached, so each get()
 * calls the module again.
 */
package app.di2;

/**
 * get() returns the module's provideDns result, typed Dns, for the settings that
 * sharedPreferencesProvider gives.
 */
public final class SchedulerFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider sharedPreferencesProvider;

  public SchedulerFactory(NetworkModule module, javax.inject.Provider sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public okhttp3.Dns get() {
    return proxyCreateScheduler(module, (android.content.SharedPreferences) sharedPreferencesProvider.get());
  }

  public static SchedulerFactory create(NetworkModule module, javax.inject.Provider sharedPreferencesProvider) {
    return new SchedulerFactory(module, sharedPreferencesProvider);
  }

  public static okhttp3.Dns proxyCreateScheduler(NetworkModule instance,
      android.content.SharedPreferences sharedPreferences) {
    return (okhttp3.Dns) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDns(sharedPreferences));
  }
}
