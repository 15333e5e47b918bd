package gb.cydatra.model.repository;

import gb.cydatra.model.api.SwnnApi;

import app.userinfo.UserInfoDelegate;

import l5.b_2;

import md.g0_2;

import oc.a_2;

/**
 * Builds a new StoryRepositoryImpl on every get, reading all three providers again each time.
 */
public final class StoryRepositoryImpl_Factory implements b_2 {
  private final a_2 dispatcherIoProvider;

  private final a_2 apiProvider;

  private final a_2 userInfoDelegateProvider;

  public StoryRepositoryImpl_Factory(a_2 dispatcherIoProvider,
      a_2 apiProvider, a_2 userInfoDelegateProvider) {
    this.dispatcherIoProvider = dispatcherIoProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  @Override
  public StoryRepositoryImpl get() {
    // Each provider must yield its matching type (g0_2, SwnnApi, UserInfoDelegate), or the cast
    // throws ClassCastException.
    return newInstance((g0_2) dispatcherIoProvider.get(), (SwnnApi) apiProvider.get(),
        (UserInfoDelegate) userInfoDelegateProvider.get());
  }

  public static StoryRepositoryImpl_Factory create(
      a_2 dispatcherIoProvider, a_2 apiProvider,
      a_2 userInfoDelegateProvider) {
    return new StoryRepositoryImpl_Factory(dispatcherIoProvider, apiProvider, userInfoDelegateProvider);
  }

  public static StoryRepositoryImpl newInstance(g0_2 dispatcherIo, SwnnApi api,
      UserInfoDelegate userInfoDelegate) {
    return new StoryRepositoryImpl(dispatcherIo, api, userInfoDelegate);
  }
}
