package app.di2;

import app.domain.ConfigStore;

import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

public final class ConfigStoreFactory implements l5.b_2<ConfigStore> {
  private final PresenterFactory component;

  private final oc.a_2<IPreferencesRepository> repositoryProvider;

  public ConfigStoreFactory(PresenterFactory component,
      oc.a_2<IPreferencesRepository> repositoryProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigStore get() {
    // Reads the preferences repository from its provider on every call, so each ConfigStore is
    // built from whatever that provider returns at that moment.
    return provideConfigStore(component, repositoryProvider.get());
  }

  public static ConfigStoreFactory create(PresenterFactory component,
      oc.a_2<IPreferencesRepository> repositoryProvider) {
    return new ConfigStoreFactory(component, repositoryProvider);
  }

  public static ConfigStore provideConfigStore(PresenterFactory instance,
      IPreferencesRepository repository) {
    return l5.d_2.d(instance.configStore(repository));
  }
}
