/*
 * Builds an ApiService by resolving a CoroutineDispatcher, a SwnnApi and a UserInfoDelegate from
 * providers and passing them to AppModule.provideFeedService. get() resolves all three on every
 * call, while the static provideOrderInteractor accepts them already resolved.
 * ProfileInteractorProvider and ServiceInteractorProvider take the same three inputs but pass them
 * to other AppModule methods.
 */
package app.di2;

import gb.cydatra.model.api.SwnnApi;

import repository.ApiService;
import app.user.UserInfoDelegate;

public final class OrderInteractorProvider implements dagger.internal.Factory {
  private final AppModule appModule;

  private final javax.inject.Provider dispatcherDefaultProvider;

  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider userInfoDelegateProvider;

  public OrderInteractorProvider(AppModule appModule,
      javax.inject.Provider dispatcherDefaultProvider, javax.inject.Provider apiProvider,
      javax.inject.Provider userInfoDelegateProvider) {
    this.appModule = appModule;
    this.dispatcherDefaultProvider = dispatcherDefaultProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  public static OrderInteractorProvider create(AppModule appModule,
      javax.inject.Provider dispatcherDefaultProvider, javax.inject.Provider apiProvider,
      javax.inject.Provider userInfoDelegateProvider) {
    return new OrderInteractorProvider(appModule, dispatcherDefaultProvider, apiProvider, userInfoDelegateProvider);
  }

  public static ApiService provideOrderInteractor(AppModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, SwnnApi api, UserInfoDelegate userInfoDelegate) {
    return (ApiService) dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideFeedService(dispatcherDefault, api, userInfoDelegate));
  }

  @Override
  public ApiService get() {
    // Providers are asked in argument order: dispatcher, API, then delegate. The raw results are
    // cast, so a provider of the wrong type fails here with ClassCastException.
    return provideOrderInteractor(appModule, (kotlinx.coroutines.CoroutineDispatcher) dispatcherDefaultProvider.get(), (SwnnApi) apiProvider.get(), (UserInfoDelegate) userInfoDelegateProvider.get());
  }
}
