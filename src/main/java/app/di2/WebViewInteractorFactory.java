package app.di2;

import app.user.UserInfoDelegate;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.WebViewInteractor;

public final class WebViewInteractorFactory implements l5.b_2<WebViewInteractor> {
  private final PresenterFactory component;

  private final oc.a_2<UserInfoDelegate> clientProvider;

  private final oc.a_2<ClientInteractor> interactorProvider;

  /**
   * clientProvider yields the UserInfoDelegate and interactorProvider the ClientInteractor; the
   * two names are easy to mix up.
   */
  public WebViewInteractorFactory(PresenterFactory component,
      oc.a_2<UserInfoDelegate> clientProvider, oc.a_2<ClientInteractor> interactorProvider) {
    this.component = component;
    this.clientProvider = clientProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WebViewInteractor get() {
    // Both providers are queried on every call, in constructor order, before the component builds
    // the interactor.
    return provideWebViewInteractor(component, clientProvider.get(), interactorProvider.get());
  }

  public static WebViewInteractorFactory create(PresenterFactory component,
      oc.a_2<UserInfoDelegate> clientProvider, oc.a_2<ClientInteractor> interactorProvider) {
    return new WebViewInteractorFactory(component, clientProvider, interactorProvider);
  }

  public static WebViewInteractor provideWebViewInteractor(PresenterFactory instance,
      UserInfoDelegate client, ClientInteractor clientInteractor) {
    return l5.d_2.d(instance.webViewInteractor(client, clientInteractor));
  }
}
