package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lives on NetworkModule rather than AppModule; each get() reads the context provider again before
 * asking the module for preferences.
 */
public final class SharedPreferencesFactory implements l5.b_2<SharedPreferences> {
  private final NetworkModule module;

  private final oc.a_2<Context> contextProvider;

  public SharedPreferencesFactory(NetworkModule module, oc.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(NetworkModule module,
      oc.a_2<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(NetworkModule instance,
      Context context) {
    return l5.d_2.d(instance.provideSharedPreferences(context));
  }
}
