package app.di2;

import gb.cydatra.ui.feature.seller.score.ScoreRecentVisitsDialogPresenter;

/**
 * Static-only builder. This presenter needs nothing but appSchedulers.
 */
public abstract class ScoreRecentVisitsDialogPresenterProvider implements l5.b_2 {
  public static ScoreRecentVisitsDialogPresenter create(PresenterFactory builder,
      AppSchedulers appSchedulers) {
    return (ScoreRecentVisitsDialogPresenter) l5.d_2.d(
        builder.createScoreRecentVisitsDialogPresenter(appSchedulers));
  }
}
