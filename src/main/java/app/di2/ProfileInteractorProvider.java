/*
 * Turns three injected providers into one StoryRepository. The constructor and create only store
 * them, and each get() resolves them anew before calling the module, so this class keeps no result
 * between calls. Its fields and flow match OrderInteractorProvider and ServiceInteractorProvider,
 * apart from the module method it calls.
 */
package app.di2;

import gb.cydatra.model.api.SwnnApi;

import repository.StoryRepository;
import app.user.UserInfoDelegate;

/**
 * Supplies the StoryRepository built by AppModule.provideStoryRepository from a dispatcher, the
 * API and the user info delegate.
 */
public final class ProfileInteractorProvider implements dagger.internal.Factory {
  private final AppModule appModule;

  /**
   * Must yield a kotlinx CoroutineDispatcher. The value is cast only when get() runs, so a wrong
   * type is not detected at construction.
   */
  private final javax.inject.Provider dispatcherDefaultProvider;

  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider userInfoDelegateProvider;

  public ProfileInteractorProvider(AppModule appModule,
      javax.inject.Provider dispatcherDefaultProvider, javax.inject.Provider apiProvider,
      javax.inject.Provider userInfoDelegateProvider) {
    this.appModule = appModule;
    this.dispatcherDefaultProvider = dispatcherDefaultProvider;
    this.apiProvider = apiProvider;
    this.userInfoDelegateProvider = userInfoDelegateProvider;
  }

  public static ProfileInteractorProvider create(AppModule appModule,
      javax.inject.Provider dispatcherDefaultProvider, javax.inject.Provider apiProvider,
      javax.inject.Provider userInfoDelegateProvider) {
    return new ProfileInteractorProvider(appModule, dispatcherDefaultProvider, apiProvider, userInfoDelegateProvider);
  }

  public static StoryRepository provideProfileInteractor(AppModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, SwnnApi api, UserInfoDelegate userInfoDelegate) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // StoryRepository that reaches callers is never null.
    return (StoryRepository) dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideStoryRepository(dispatcherDefault, api, userInfoDelegate));
  }

  @Override
  public StoryRepository get() {
    // Resolution order is dispatcher, API, then delegate. A failing provider stops the later ones
    // and the module call.
    return provideProfileInteractor(appModule, (kotlinx.coroutines.CoroutineDispatcher) dispatcherDefaultProvider.get(), (SwnnApi) apiProvider.get(), (UserInfoDelegate) userInfoDelegateProvider.get());
  }
}
