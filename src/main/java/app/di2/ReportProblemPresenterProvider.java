package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.seller.report.ReportProblemPresenter;

import app.user.UserInfoDelegate;

/**
 * Static-only builder. Unlike the other report presenters, it also takes userInfoDelegate, which
 * is passed last.
 */
public abstract class ReportProblemPresenterProvider implements l5.b_2 {
  public static ReportProblemPresenter create(PresenterFactory builder,
      ClientInteractor clientInteractor, AppSchedulers appSchedulers,
      UserInfoDelegate userInfoDelegate) {
    return (ReportProblemPresenter) l5.d_2.d(
        builder.createReportProblemPresenter(clientInteractor, appSchedulers, userInfoDelegate));
  }
}
