/*
 * Produces a ConfigStore through the PresenterFactory component's configStore method, given
 * whatever IPreferencesRepository the provider returns at that moment. Each get() fetches the
 * repository again, builds a new store through the component and rejects a null result.
 */
package app.di2;

import app.domain.ConfigStore;

import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

public final class ConfigStoreFactory implements dagger.internal.Factory<ConfigStore> {
  private final PresenterFactory component;

  /**
   * Read anew on every get(), so whether separate stores share one repository instance depends on
   * this provider.
   */
  private final javax.inject.Provider<IPreferencesRepository> repositoryProvider;

  public ConfigStoreFactory(PresenterFactory component,
      javax.inject.Provider<IPreferencesRepository> repositoryProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigStore get() {
    return provideConfigStore(component, repositoryProvider.get());
  }

  public static ConfigStoreFactory create(PresenterFactory component,
      javax.inject.Provider<IPreferencesRepository> repositoryProvider) {
    return new ConfigStoreFactory(component, repositoryProvider);
  }

  public static ConfigStore provideConfigStore(PresenterFactory instance,
      IPreferencesRepository repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.configStore(repository));
  }
}
