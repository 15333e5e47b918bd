/*
 * Builds a ReportProblemPresenter through PresenterFactory.createReportProblemPresenter from a
 * ClientInteractor, AppSchedulers and a UserInfoDelegate. It is the one presenter provider here
 * that also takes the delegate. A null presenter makes checkNotNullFromProvides throw.
 */
package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.seller.report.ReportProblemPresenter;

import app.user.UserInfoDelegate;

public abstract class ReportProblemPresenterProvider implements dagger.internal.Factory {
  public static ReportProblemPresenter create(PresenterFactory builder,
      ClientInteractor clientInteractor, AppSchedulers appSchedulers,
      UserInfoDelegate userInfoDelegate) {
    return (ReportProblemPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(
        builder.createReportProblemPresenter(clientInteractor, appSchedulers, userInfoDelegate));
  }
}
