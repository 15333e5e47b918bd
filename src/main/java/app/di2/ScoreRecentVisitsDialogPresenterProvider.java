/*
 * Builds a ScoreRecentVisitsDialogPresenter from AppSchedulers alone through
 * PresenterFactory.createScoreRecentVisitsDialogPresenter. It is the only presenter provider here
 * with a single input, and a null result throws NullPointerException.
 */
package app.di2;

import gb.cydatra.ui.feature.seller.score.ScoreRecentVisitsDialogPresenter;

public abstract class ScoreRecentVisitsDialogPresenterProvider implements dagger.internal.Factory {
  public static ScoreRecentVisitsDialogPresenter create(PresenterFactory builder,
      AppSchedulers appSchedulers) {
    return (ScoreRecentVisitsDialogPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(
        builder.createScoreRecentVisitsDialogPresenter(appSchedulers));
  }
}
