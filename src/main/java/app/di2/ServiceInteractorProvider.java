/*
 * Produces a SettingsRepository by resolving a CoroutineDispatcher, a SwnnApi and a
 * UserInfoDelegate and calling AppModule.provideTrackService with them. The constructor and create
 * only record the module and the three providers. get() resolves them on every call, and the
 * static provideServiceInteractor serves callers that already hold the values.
 */
package app.di2;

import gb.cydatra.model.api.SwnnApi;

import repository.SettingsRepository;
import app.user.UserInfoDelegate;

public final class ServiceInteractorProvider implements dagger.internal.Factory {
  private final AppModule appModule;

  /**
   * A raw Provider whose value get() casts to CoroutineDispatcher; a provider of another type
   * fails only when get() runs.
   */
  private final javax.inject.Provider dispatcherDefaultProvider;

  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider userInfoDelegateProvider;

  public ServiceInteractorProvider(AppModule appModule,
      javax.inject.Provider dispatcherDefaultProvider, javax.inject.Provider apiProvider,
      javax.inject.Provider userInfoDelegateProvider) {
    this.appModule = appModule;
    this.dispatcherDefaultProvider = dispatcherDefaultProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  public static ServiceInteractorProvider create(AppModule appModule,
      javax.inject.Provider dispatcherDefaultProvider, javax.inject.Provider apiProvider,
      javax.inject.Provider userInfoDelegateProvider) {
    return new ServiceInteractorProvider(appModule, dispatcherDefaultProvider, apiProvider, userInfoDelegateProvider);
  }

  public static SettingsRepository provideServiceInteractor(AppModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, SwnnApi api, UserInfoDelegate userInfoDelegate) {
    return (SettingsRepository) dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideTrackService(dispatcherDefault, api, userInfoDelegate));
  }

  @Override
  public SettingsRepository get() {
    // Providers are asked left to right. If the dispatcher provider throws, the API and delegate
    // are never resolved and provideTrackService is not called.
    return provideServiceInteractor(appModule, (kotlinx.coroutines.CoroutineDispatcher) dispatcherDefaultProvider.get(), (SwnnApi) apiProvider.get(), (UserInfoDelegate) userInfoDelegateProvider.get());
  }
}
