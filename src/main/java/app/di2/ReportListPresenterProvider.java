package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.account.report.list.ReportListPresenter;

/**
 * Static-only builder. Hands clientInteractor and appSchedulers to createReportListPresenter in
 * that order.
 */
public abstract class ReportListPresenterProvider implements l5.b_2 {
  public static ReportListPresenter create(PresenterFactory builder, ClientInteractor clientInteractor,
      AppSchedulers appSchedulers) {
    return (ReportListPresenter) l5.d_2.d(
        builder.createReportListPresenter(clientInteractor, appSchedulers));
  }
}
