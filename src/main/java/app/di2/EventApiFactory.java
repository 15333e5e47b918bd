package app.di2;

import app.domain.ItemDataSource;
import app.user.UserInfoDelegate;

import gb.cydatra.model.api.SwnnApi;

/**
 * Supplies ItemDataSource via AppModule.provideSyncService, which builds an ItemDataSourceImpl
 * from the dispatcher, api and user info.
 */
public final class EventApiFactory implements l5.b_2<ItemDataSource> {
  private final AppModule module;

  private final oc.a_2<md.g0_2> dispatcherProvider;

  private final oc.a_2<SwnnApi> apiProvider;

  private final oc.a_2<UserInfoDelegate> userInfoDelegateProvider;

  public EventApiFactory(AppModule module, oc.a_2<md.g0_2> dispatcherProvider,
      oc.a_2<SwnnApi> apiProvider, oc.a_2<UserInfoDelegate> userInfoDelegateProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  @Override
  public ItemDataSource get() {
    // Each call reads all three providers and yields a new ItemDataSourceImpl; no instance is kept
    // here.
    return provideSyncService(module, dispatcherProvider.get(), apiProvider.get(), userInfoDelegateProvider.get());
  }

  public static EventApiFactory create(AppModule module,
      oc.a_2<md.g0_2> dispatcherProvider, oc.a_2<SwnnApi> apiProvider,
      oc.a_2<UserInfoDelegate> userInfoDelegateProvider) {
    return new EventApiFactory(module, dispatcherProvider, apiProvider, userInfoDelegateProvider);
  }

  public static ItemDataSource provideSyncService(AppModule instance,
      md.g0_2 dispatcherDefault, SwnnApi api, UserInfoDelegate userInfoDelegate) {
    return l5.d_2.d(instance.provideSyncService(dispatcherDefault, api, userInfoDelegate));
  }
}
