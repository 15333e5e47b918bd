package app.di2;

import gb.cydatra.model.api.SwnnApi;

import app.data.ProfileInteractor;
import app.user.UserInfoDelegate;

/**
 * Supplies the ProfileInteractor built by AppModule.provideStoryRepository from a dispatcher, the
 * API and the user info delegate.
 */
public final class ProfileInteractorProvider implements l5.b_2 {
  private final AppModule appModule;

  private final oc.a_2 dispatcherDefaultProvider;

  private final oc.a_2 apiProvider;

  private final oc.a_2 userInfoDelegateProvider;

  public ProfileInteractorProvider(AppModule appModule,
      oc.a_2 dispatcherDefaultProvider, oc.a_2 apiProvider,
      oc.a_2 userInfoDelegateProvider) {
    this.appModule = appModule;
    this.dispatcherDefaultProvider = dispatcherDefaultProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  public static ProfileInteractorProvider create(AppModule appModule,
      oc.a_2 dispatcherDefaultProvider, oc.a_2 apiProvider,
      oc.a_2 userInfoDelegateProvider) {
    return new ProfileInteractorProvider(appModule, dispatcherDefaultProvider, apiProvider, userInfoDelegateProvider);
  }

  public static ProfileInteractor provideProfileInteractor(AppModule instance,
      md.g0_2 dispatcherDefault, SwnnApi api, UserInfoDelegate userInfoDelegate) {
    return (ProfileInteractor) l5.d_2.d(
        instance.provideStoryRepository(dispatcherDefault, api, userInfoDelegate));
  }

  @Override
  public ProfileInteractor get() {
    return provideProfileInteractor(appModule, (md.g0_2) dispatcherDefaultProvider.get(), (SwnnApi) apiProvider.get(), (UserInfoDelegate) userInfoDelegateProvider.get());
  }
}
