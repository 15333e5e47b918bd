/*
 * Has only a static create, which hands a ClientInteractor and AppSchedulers to
 * PresenterFactory.createPromoCodesPresenter. The class is abstract, so it cannot be instantiated
 * directly, and a null presenter raises NullPointerException.
 */
package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.account.promocode.PromoCodesPresenter;

public abstract class PromoCodesPresenterProvider implements dagger.internal.Factory {
  public static PromoCodesPresenter create(PresenterFactory builder,
      ClientInteractor clientInteractor, AppSchedulers appSchedulers) {
    return (PromoCodesPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(
        builder.createPromoCodesPresenter(clientInteractor, appSchedulers));
  }
}
