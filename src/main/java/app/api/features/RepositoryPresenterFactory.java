/*
 * Dagger factory that wires an SwnnApi, an IPreferencesRepository and a UserInfoDelegate into a
 * DeliverySettingsInteractor. create() wraps three raw providers, get() reads and casts one value
 * from each, and the static provideInstance does the construction, so code that already holds the
 * three objects can build the interactor without any provider.
 */
package app.api.features;

import gb.cydatra.model.api.SwnnApi;
import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

import app.user.UserInfoDelegate;
import delivery.DeliverySettingsInteractor;

/**
 * Builds a new DeliverySettingsInteractor on every get(). Nothing is cached, so each call reads all
 * three providers again.
 */
public final class RepositoryPresenterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider repositoryProvider;

  private final javax.inject.Provider configProvider;

  public RepositoryPresenterFactory(javax.inject.Provider apiProvider,
                                    javax.inject.Provider repositoryProvider,
                                    javax.inject.Provider configProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DeliverySettingsInteractor get() {
    // Values are cast in constructor order: api, then repository, then user info delegate; a
    // provider bound to a different type fails here with ClassCastException.
    return provideInstance((SwnnApi) apiProvider.get(), (IPreferencesRepository) repositoryProvider.get(),
        (UserInfoDelegate) configProvider.get());
  }

  public static RepositoryPresenterFactory create(javax.inject.Provider apiProvider,
      javax.inject.Provider repositoryProvider,
      javax.inject.Provider configProvider) {
    return new RepositoryPresenterFactory(apiProvider, repositoryProvider, configProvider);
  }

  /**
   * Static, so it needs no factory instance; the arguments pass straight to the constructor in the
   * same order.
   */
  public static DeliverySettingsInteractor provideInstance(SwnnApi api,
      IPreferencesRepository repository,
      UserInfoDelegate userInfoDelegate) {
    return new DeliverySettingsInteractor(api, repository, userInfoDelegate);
  }
}
