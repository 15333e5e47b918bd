/*
 * Yields the InformationBlockDataSource from AppModule.provideMessageService, which builds an
 * InformationBlockRepositoryImpl from a dispatcher, the SwnnApi and the user-info delegate. It has
 * the same shape as EventApiFactory; only the module method and the result type differ. Each get()
 * resolves all three providers and asks the module again, so no instance is reused.
 */
package app.di2;

import app.domain.InformationBlockDataSource;
import app.user.UserInfoDelegate;

import gb.cydatra.model.api.SwnnApi;

public final class FeedApiFactory implements dagger.internal.Factory<InformationBlockDataSource> {
  private final AppModule module;

  /**
   * Feeds dispatcherDefault, the dispatcher type that AppModule passes to each of its
   * SwnnApi-backed data sources.
   */
  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  private final javax.inject.Provider<SwnnApi> apiProvider;

  private final javax.inject.Provider<UserInfoDelegate> userInfoDelegateProvider;

  public FeedApiFactory(AppModule module, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<SwnnApi> apiProvider, javax.inject.Provider<UserInfoDelegate> userInfoDelegateProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  @Override
  public InformationBlockDataSource get() {
    return provideMessageService(module, dispatcherProvider.get(), apiProvider.get(), userInfoDelegateProvider.get());
  }

  public static FeedApiFactory create(AppModule module,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<SwnnApi> apiProvider,
      javax.inject.Provider<UserInfoDelegate> userInfoDelegateProvider) {
    return new FeedApiFactory(module, dispatcherProvider, apiProvider, userInfoDelegateProvider);
  }

  public static InformationBlockDataSource provideMessageService(AppModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, SwnnApi api, UserInfoDelegate userInfoDelegate) {
    // The arguments go in the order provideMessageService declares, and a null result makes
    // checkNotNullFromProvides throw.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMessageService(dispatcherDefault, api, userInfoDelegate));
  }
}
