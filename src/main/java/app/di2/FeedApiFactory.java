package app.di2;

import app.domain.InformationBlockDataSource;
import app.user.UserInfoDelegate;

import gb.cydatra.model.api.SwnnApi;

/**
 * Supplies InformationBlockDataSource through AppModule.provideMessageService, which builds an
 * InformationBlockRepositoryImpl.
 */
public final class FeedApiFactory implements l5.b_2<InformationBlockDataSource> {
  private final AppModule module;

  private final oc.a_2<md.g0_2> dispatcherProvider;

  private final oc.a_2<SwnnApi> apiProvider;

  private final oc.a_2<UserInfoDelegate> userInfoDelegateProvider;

  public FeedApiFactory(AppModule module, oc.a_2<md.g0_2> dispatcherProvider,
      oc.a_2<SwnnApi> apiProvider, oc.a_2<UserInfoDelegate> userInfoDelegateProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  @Override
  public InformationBlockDataSource get() {
    // All three providers are read on each call, in the order the module method takes them; no
    // result is cached.
    return provideMessageService(module, dispatcherProvider.get(), apiProvider.get(), userInfoDelegateProvider.get());
  }

  public static FeedApiFactory create(AppModule module,
      oc.a_2<md.g0_2> dispatcherProvider, oc.a_2<SwnnApi> apiProvider,
      oc.a_2<UserInfoDelegate> userInfoDelegateProvider) {
    return new FeedApiFactory(module, dispatcherProvider, apiProvider, userInfoDelegateProvider);
  }

  public static InformationBlockDataSource provideMessageService(AppModule instance,
      md.g0_2 dispatcherDefault, SwnnApi api, UserInfoDelegate userInfoDelegate) {
    return l5.d_2.d(instance.provideMessageService(dispatcherDefault, api, userInfoDelegate));
  }
}
