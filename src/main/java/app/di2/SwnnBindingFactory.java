package app.di2;

import config.UserInfoDelegate;
import gb.cydatra.model.api.SwnnApi;
import repository.CartRepository;

/**
 * get() yields a CartRepository built by PresenterFactory.createCartRepository. No instance is
 * kept here, so each get() creates a new repository.
 */
public final class SwnnBindingFactory implements l5.b_2 {
  private final PresenterFactory module;

  private final oc.a_2 contextProvider;

  private final oc.a_2 swnnApiProvider;

  private final oc.a_2 appConfigProvider;

  public SwnnBindingFactory(PresenterFactory module,
      oc.a_2 contextProvider, oc.a_2 swnnApiProvider,
      oc.a_2 appConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.swnnApiProvider = swnnApiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CartRepository get() {
    // contextProvider's value is cast to md.g0_2 and passed as dispatcherDefault. A provider bound
    // to another type throws ClassCastException here, at get() time rather than at construction.
    return proxyCreateSwnnBinding(module, (md.g0_2) contextProvider.get(), (SwnnApi) swnnApiProvider.get(), (UserInfoDelegate) appConfigProvider.get());
  }

  public static SwnnBindingFactory create(PresenterFactory module,
      oc.a_2 contextProvider, oc.a_2 swnnApiProvider,
      oc.a_2 appConfigProvider) {
    return new SwnnBindingFactory(module, contextProvider, swnnApiProvider, appConfigProvider);
  }

  public static CartRepository proxyCreateSwnnBinding(PresenterFactory instance,
      md.g0_2 dispatcherDefault, SwnnApi api,
      UserInfoDelegate appConfig) {
    return (CartRepository) l5.d_2.d(instance.createCartRepository(dispatcherDefault, api, appConfig));
  }
}
