package app.di2;

import app.di3.GetBonusPageUseCase;
import gb.cydatra.ui.feature.gift.BonusListPresenter;

/**
 * A static-only holder. The presenter from createBonusListPresenter passes through Preconditions.checkNotNullFromProvides and is
 * cast back to BonusListPresenter.
 */
public abstract class BonusListPresenterProvider implements dagger.internal.Factory {
  public static BonusListPresenter provideBonusListPresenter(PresenterFactory presenterFactory,
                                                             GetBonusPageUseCase bonusPageUseCase, Schedulers2 schedulers) {
    return (BonusListPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(presenterFactory.createBonusListPresenter( bonusPageUseCase,

    schedulers));
  }
}
