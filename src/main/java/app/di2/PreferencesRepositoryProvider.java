/*
 * Supplies an IPreferencesRepository by resolving a Context and passing it to
 * AppModule.providePreferences on every get(). The static providePreferencesRepository does the
 * same for a caller that already has a Context. A null result is turned into a
 * NullPointerException.
 */
package app.di2;

import android.content.Context;

import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

public final class PreferencesRepositoryProvider implements dagger.internal.Factory {
  private final AppModule appModule;

  private final javax.inject.Provider contextProvider;

  public PreferencesRepositoryProvider(AppModule appModule, javax.inject.Provider contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static PreferencesRepositoryProvider create(
      AppModule appModule, javax.inject.Provider contextProvider) {
    return new PreferencesRepositoryProvider(appModule, contextProvider);
  }

  public static IPreferencesRepository providePreferencesRepository(
      AppModule instance, Context context) {
    return (IPreferencesRepository) dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
  }

  @Override
  public IPreferencesRepository get() {
    // The raw provider's value is cast to Context; any other type throws ClassCastException.
    return providePreferencesRepository(appModule, (Context) contextProvider.get());
  }
}
