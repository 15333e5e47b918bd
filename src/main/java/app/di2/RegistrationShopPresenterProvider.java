package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.auth.container.RegistrationShopPresenter;

/**
 * Static-only builder. Passes clientInteractor and appSchedulers to
 * createRegistrationShopPresenter in that order.
 */
public abstract class RegistrationShopPresenterProvider implements l5.b_2 {
  public static RegistrationShopPresenter create(PresenterFactory builder,
      ClientInteractor clientInteractor, AppSchedulers appSchedulers) {
    return (RegistrationShopPresenter) l5.d_2.d(
        builder.createRegistrationShopPresenter(clientInteractor, appSchedulers));
  }
}
