/*
 * Supplies CartRepository instances to the injection graph. get() resolves a dispatcher, SwnnApi
 * and the user info delegate and passes them through the static proxy to
 * PresenterFactory.createCartRepository, which builds a CartRepositoryImpl. Providers stay
 * unresolved until get(), and nothing is cached, so each call builds a new repository.
 */
package app.di2;

import app.user.UserInfoDelegate;
import gb.cydatra.model.api.SwnnApi;
import repository.CartRepository;

public final class SwnnBindingFactory implements dagger.internal.Factory {
  private final PresenterFactory module;

  private final javax.inject.Provider contextProvider;

  private final javax.inject.Provider swnnApiProvider;

  private final javax.inject.Provider appConfigProvider;

  public SwnnBindingFactory(PresenterFactory module,
      javax.inject.Provider contextProvider, javax.inject.Provider swnnApiProvider,
      javax.inject.Provider appConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.swnnApiProvider = swnnApiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CartRepository get() {
    // contextProvider's value is cast to CoroutineDispatcher and passed as dispatcherDefault. A provider bound
    // to another type throws ClassCastException here, at get() time rather than at construction.
    return proxyCreateSwnnBinding(module, (kotlinx.coroutines.CoroutineDispatcher) contextProvider.get(), (SwnnApi) swnnApiProvider.get(), (UserInfoDelegate) appConfigProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same argument order.
   */
  public static SwnnBindingFactory create(PresenterFactory module,
      javax.inject.Provider contextProvider, javax.inject.Provider swnnApiProvider,
      javax.inject.Provider appConfigProvider) {
    return new SwnnBindingFactory(module, contextProvider, swnnApiProvider, appConfigProvider);
  }

  public static CartRepository proxyCreateSwnnBinding(PresenterFactory instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcherDefault, SwnnApi api,
      UserInfoDelegate appConfig) {
    // The three values keep the order that createCartRepository and CartRepositoryImpl both use. A
    // null result makes checkNotNullFromProvides throw NullPointerException.
    return (CartRepository) dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCartRepository(dispatcherDefault, api, appConfig));
  }
}
