package app.di2;

import domain.BonusPageUseCase;
import gb.cydatra.ui.feature.gift.BonusListPresenter;

/**
 * A static-only holder. The presenter from createBonusListPresenter passes through l5.d_2.d and is
 * cast back to BonusListPresenter.
 */
public abstract class BonusListPresenterProvider implements l5.b_2 {
  public static BonusListPresenter provideBonusListPresenter(PresenterFactory presenterFactory,
                                                             BonusPageUseCase bonusPageUseCase, Schedulers2 schedulers) {
    return (BonusListPresenter) l5.d_2.d(presenterFactory.createBonusListPresenter( bonusPageUseCase,

    schedulers));
  }
}
