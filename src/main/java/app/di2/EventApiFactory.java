/*
 * Yields the ItemDataSource from AppModule.provideSyncService, which builds an ItemDataSourceImpl
 * from a dispatcher, the SwnnApi and the user-info delegate. Each get() resolves the three
 * providers in that order and asks the module for a new data source, with no caching between
 * calls.
 */
package app.di2;

import app.domain.ItemDataSource;
import app.user.UserInfoDelegate;

import gb.cydatra.model.api.SwnnApi;

public final class EventApiFactory implements dagger.internal.Factory<ItemDataSource> {
  private final AppModule module;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  /**
   * SwnnApiFactory in this package produces SwnnApi from a Retrofit, and RetrofitFactory builds
   * that Retrofit from the HTTP client.
   */
  private final javax.inject.Provider<SwnnApi> apiProvider;

  private final javax.inject.Provider<UserInfoDelegate> userInfoDelegateProvider;

  public EventApiFactory(AppModule module, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<SwnnApi> apiProvider, javax.inject.Provider<UserInfoDelegate> userInfoDelegateProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  @Override
  public ItemDataSource get() {
    return provideSyncService(module, dispatcherProvider.get(), apiProvider.get(), userInfoDelegateProvider.get());
  }

  public static EventApiFactory create(AppModule module,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<SwnnApi> apiProvider,
      javax.inject.Provider<UserInfoDelegate> userInfoDelegateProvider) {
    return new EventApiFactory(module, dispatcherProvider, apiProvider, userInfoDelegateProvider);
  }

  public static ItemDataSource provideSyncService(AppModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, SwnnApi api, UserInfoDelegate userInfoDelegate) {
    // The three resolved values pass straight through in order, and checkNotNullFromProvides
    // throws if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSyncService(dispatcherDefault, api, userInfoDelegate));
  }
}
