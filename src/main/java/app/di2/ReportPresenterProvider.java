package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.account.report.details.ReportPresenter;

/**
 * Static-only builder for ReportPresenter from clientInteractor and appSchedulers.
 */
public abstract class ReportPresenterProvider implements l5.b_2 {
  public static ReportPresenter create(PresenterFactory builder, ClientInteractor clientInteractor,
      AppSchedulers appSchedulers) {
    return (ReportPresenter) l5.d_2.d(
        builder.createReportPresenter(clientInteractor, appSchedulers));
  }
}
