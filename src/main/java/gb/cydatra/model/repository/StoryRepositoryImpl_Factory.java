/*
 * Dagger factory for StoryRepositoryImpl. It keeps the three providers given at construction.
 * get() queries each of them on every call, in the order dispatcher, API, user-info delegate, and
 * passes the results to newInstance, which calls the constructor with the same argument order.
 * create() and newInstance are static, so callers can build the factory or the object without an
 * existing instance.
 */
package gb.cydatra.model.repository;

import gb.cydatra.model.api.SwnnApi;

import app.user.UserInfoDelegate;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class StoryRepositoryImpl_Factory implements Factory {
  private final Provider dispatcherIoProvider;

  private final Provider apiProvider;

  private final Provider userInfoDelegateProvider;

  public StoryRepositoryImpl_Factory(Provider dispatcherIoProvider,
      Provider apiProvider, Provider userInfoDelegateProvider) {
    this.dispatcherIoProvider = dispatcherIoProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  @Override
  public StoryRepositoryImpl get() {
    // Each provider must yield its matching type (CoroutineDispatcher, SwnnApi, UserInfoDelegate), or the cast
    // throws ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherIoProvider.get(), (SwnnApi) apiProvider.get(),
        (UserInfoDelegate) userInfoDelegateProvider.get());
  }

  public static StoryRepositoryImpl_Factory create(
      Provider dispatcherIoProvider, Provider apiProvider,
      Provider userInfoDelegateProvider) {
    return new StoryRepositoryImpl_Factory(dispatcherIoProvider, apiProvider, userInfoDelegateProvider);
  }

  /**
   * The argument order must match the StoryRepositoryImpl constructor, because get() goes through
   * this method rather than calling the constructor itself.
   */
  public static StoryRepositoryImpl newInstance(CoroutineDispatcher dispatcherIo, SwnnApi api,
      UserInfoDelegate userInfoDelegate) {
    return new StoryRepositoryImpl(dispatcherIo, api, userInfoDelegate);
  }
}
