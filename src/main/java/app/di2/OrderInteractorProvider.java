package app.di2;

import gb.cydatra.model.api.SwnnApi;

import app.data.ApiService;
import app.user.UserInfoDelegate;

/**
 * Although named for an order interactor, it returns the ApiService that
 * AppModule.provideFeedService builds from a dispatcher, the API and the user info delegate.
 */
public final class OrderInteractorProvider implements l5.b_2 {
  private final AppModule appModule;

  private final oc.a_2 dispatcherDefaultProvider;

  private final oc.a_2 apiProvider;

  private final oc.a_2 userInfoDelegateProvider;

  public OrderInteractorProvider(AppModule appModule,
      oc.a_2 dispatcherDefaultProvider, oc.a_2 apiProvider,
      oc.a_2 userInfoDelegateProvider) {
    this.appModule = appModule;
    this.dispatcherDefaultProvider = dispatcherDefaultProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  public static OrderInteractorProvider create(AppModule appModule,
      oc.a_2 dispatcherDefaultProvider, oc.a_2 apiProvider,
      oc.a_2 userInfoDelegateProvider) {
    return new OrderInteractorProvider(appModule, dispatcherDefaultProvider, apiProvider, userInfoDelegateProvider);
  }

  public static ApiService provideOrderInteractor(AppModule instance,
      md.g0_2 dispatcherDefault, SwnnApi api, UserInfoDelegate userInfoDelegate) {
    return (ApiService) l5.d_2.d(
        instance.provideFeedService(dispatcherDefault, api, userInfoDelegate));
  }

  @Override
  public ApiService get() {
    return provideOrderInteractor(appModule, (md.g0_2) dispatcherDefaultProvider.get(), (SwnnApi) apiProvider.get(), (UserInfoDelegate) userInfoDelegateProvider.get());
  }
}
