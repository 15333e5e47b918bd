package app.api.features;

import gb.cydatra.model.api.SwnnApi;

import app.user.UserInfoDelegate;

import promo.invite.DynamicLinkHelper;

/**
 * Builds a new ShareAppService on every get(). Nothing is cached.
 */
public final class ApiPresenterFactory implements l5.b_2 {
  private final oc.a_2 apiProvider;

  private final oc.a_2 dataProvider;

  private final oc.a_2 configProvider;

  public ApiPresenterFactory(oc.a_2 apiProvider,
                             oc.a_2 dataProvider,
                             oc.a_2 configProvider) {
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
  }

  /**
   * Each provider is read per call and cast. apiProvider must yield SwnnApi, dataProvider
   * DynamicLinkHelper and configProvider UserInfoDelegate, or a ClassCastException follows.
   */
  @Override
  public ShareAppService get() {
    return provideInstance((SwnnApi) apiProvider.get(), (DynamicLinkHelper) dataProvider.get(),
        (UserInfoDelegate) configProvider.get());
  }

  public static ApiPresenterFactory create(oc.a_2 apiProvider,
      oc.a_2 dataProvider,
      oc.a_2 configProvider) {
    return new ApiPresenterFactory(apiProvider, dataProvider, configProvider);
  }

  public static ShareAppService provideInstance(SwnnApi api,
      DynamicLinkHelper dynamicLinkHelper,
      UserInfoDelegate userInfoDelegate) {
    return new ShareAppService(api, dynamicLinkHelper, userInfoDelegate);
  }
}
