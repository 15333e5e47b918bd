package app.di2;

import android.content.Context;

import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

/**
 * Supplies IPreferencesRepository by passing the Context from contextProvider to
 * AppModule.providePreferences.
 */
public final class PreferencesRepositoryProvider implements l5.b_2 {
  private final AppModule appModule;

  private final oc.a_2 contextProvider;

  public PreferencesRepositoryProvider(AppModule appModule, oc.a_2 contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static PreferencesRepositoryProvider create(
      AppModule appModule, oc.a_2 contextProvider) {
    return new PreferencesRepositoryProvider(appModule, contextProvider);
  }

  public static IPreferencesRepository providePreferencesRepository(
      AppModule instance, Context context) {
    return (IPreferencesRepository) l5.d_2.d(instance.providePreferences(context));
  }

  @Override
  public IPreferencesRepository get() {
    return providePreferencesRepository(appModule, (Context) contextProvider.get());
  }
}
