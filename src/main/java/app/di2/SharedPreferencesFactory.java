/*
 * Supplies SharedPreferences through NetworkModule.provideSharedPreferences, using the Context a
 * provider returns on each get(). The factory holds only the module and the provider, so what each
 * call returns depends on what the module does with that Context; a null return is rejected.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final NetworkModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public SharedPreferencesFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(NetworkModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
