/*
 * Produces a WebViewInteractor by having the PresenterFactory component call
 * createWebViewInteractor with a UserInfoDelegate and a ClientInteractor. Each get() fetches both
 * from their providers, user info first, and asks the component anew. WebViewPresenterModule takes
 * the interactor this class yields.
 */
package app.di2;

import app.user.UserInfoDelegate;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.model.WebViewInteractor;

public final class WebViewInteractorFactory implements dagger.internal.Factory<WebViewInteractor> {
  private final PresenterFactory component;

  /**
   * Holds the source of the UserInfoDelegate, passed as the client argument; the ClientInteractor
   * comes from interactorProvider.
   */
  private final javax.inject.Provider<UserInfoDelegate> clientProvider;

  private final javax.inject.Provider<ClientInteractor> interactorProvider;

  public WebViewInteractorFactory(PresenterFactory component,
      javax.inject.Provider<UserInfoDelegate> clientProvider, javax.inject.Provider<ClientInteractor> interactorProvider) {
    this.component = component;
    this.clientProvider = clientProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WebViewInteractor get() {
    return provideWebViewInteractor(component, clientProvider.get(), interactorProvider.get());
  }

  public static WebViewInteractorFactory create(PresenterFactory component,
      javax.inject.Provider<UserInfoDelegate> clientProvider, javax.inject.Provider<ClientInteractor> interactorProvider) {
    return new WebViewInteractorFactory(component, clientProvider, interactorProvider);
  }

  public static WebViewInteractor provideWebViewInteractor(PresenterFactory instance,
      UserInfoDelegate client, ClientInteractor clientInteractor) {
    // A null interactor from the component is rejected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createWebViewInteractor(client, clientInteractor));
  }
}
