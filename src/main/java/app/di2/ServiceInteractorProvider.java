package app.di2;

import gb.cydatra.model.api.SwnnApi;

import app.data.SettingsRepository;
import app.user.UserInfoDelegate;

/**
 * Returns the SettingsRepository built by AppModule.provideTrackService. Its inputs are a
 * dispatcher, the API and the user info delegate.
 */
public final class ServiceInteractorProvider implements l5.b_2 {
  private final AppModule appModule;

  private final oc.a_2 dispatcherDefaultProvider;

  private final oc.a_2 apiProvider;

  private final oc.a_2 userInfoDelegateProvider;

  public ServiceInteractorProvider(AppModule appModule,
      oc.a_2 dispatcherDefaultProvider, oc.a_2 apiProvider,
      oc.a_2 userInfoDelegateProvider) {
    this.appModule = appModule;
    this.dispatcherDefaultProvider = dispatcherDefaultProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  public static ServiceInteractorProvider create(AppModule appModule,
      oc.a_2 dispatcherDefaultProvider, oc.a_2 apiProvider,
      oc.a_2 userInfoDelegateProvider) {
    return new ServiceInteractorProvider(appModule, dispatcherDefaultProvider, apiProvider, userInfoDelegateProvider);
  }

  public static SettingsRepository provideServiceInteractor(AppModule instance,
      md.g0_2 dispatcherDefault, SwnnApi api, UserInfoDelegate userInfoDelegate) {
    return (SettingsRepository) l5.d_2.d(
        instance.provideTrackService(dispatcherDefault, api, userInfoDelegate));
  }

  @Override
  public SettingsRepository get() {
    return provideServiceInteractor(appModule, (md.g0_2) dispatcherDefaultProvider.get(), (SwnnApi) apiProvider.get(), (UserInfoDelegate) userInfoDelegateProvider.get());
  }
}
