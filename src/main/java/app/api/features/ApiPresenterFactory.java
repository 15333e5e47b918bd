/*
 * Dagger factory that builds a ShareAppService from an SwnnApi, a DynamicLinkHelper and a
 * UserInfoDelegate. create() only wraps the three raw providers; get() pulls one value from each
 * and passes them to the static provideInstance, so every get() constructs a new service.
 */
package app.api.features;

import gb.cydatra.model.api.SwnnApi;

import app.user.UserInfoDelegate;

import promo.invite.DynamicLinkHelper;

public final class ApiPresenterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider dataProvider;

  private final javax.inject.Provider configProvider;

  public ApiPresenterFactory(javax.inject.Provider apiProvider,
                             javax.inject.Provider dataProvider,
                             javax.inject.Provider configProvider) {
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ShareAppService get() {
    // The casts pair apiProvider with the api, dataProvider with the link helper and
    // configProvider with the user info delegate; a provider bound to another type throws
    // ClassCastException here.
    return provideInstance((SwnnApi) apiProvider.get(), (DynamicLinkHelper) dataProvider.get(),
        (UserInfoDelegate) configProvider.get());
  }

  public static ApiPresenterFactory create(javax.inject.Provider apiProvider,
      javax.inject.Provider dataProvider,
      javax.inject.Provider configProvider) {
    return new ApiPresenterFactory(apiProvider, dataProvider, configProvider);
  }

  public static ShareAppService provideInstance(SwnnApi api,
      DynamicLinkHelper dynamicLinkHelper,
      UserInfoDelegate userInfoDelegate) {
    return new ShareAppService(api, dynamicLinkHelper, userInfoDelegate);
  }
}
