/*
 * Forwards a ClientInteractor and AppSchedulers to
 * PresenterFactory.createRegistrationShopPresenter and returns the result, throwing
 * NullPointerException if it is null. Being abstract with one static method, the class keeps no
 * state.
 */
package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.auth.container.RegistrationShopPresenter;

public abstract class RegistrationShopPresenterProvider implements dagger.internal.Factory {
  public static RegistrationShopPresenter create(PresenterFactory builder,
      ClientInteractor clientInteractor, AppSchedulers appSchedulers) {
    return (RegistrationShopPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(
        builder.createRegistrationShopPresenter(clientInteractor, appSchedulers));
  }
}
