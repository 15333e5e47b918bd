package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.account.promocode.PromoCodesPresenter;

/**
 * Abstract, so it is used only through the static create that builds a PromoCodesPresenter.
 */
public abstract class PromoCodesPresenterProvider implements l5.b_2 {
  public static PromoCodesPresenter create(PresenterFactory builder,
      ClientInteractor clientInteractor, AppSchedulers appSchedulers) {
    return (PromoCodesPresenter) l5.d_2.d(
        builder.createPromoCodesPresenter(clientInteractor, appSchedulers));
  }
}
