/*
 * Builds a ReportListPresenter from a ClientInteractor and AppSchedulers through
 * PresenterFactory.createReportListPresenter. The static create is the only entry point, and a
 * null result raises NullPointerException.
 */
package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.account.report.list.ReportListPresenter;

public abstract class ReportListPresenterProvider implements dagger.internal.Factory {
  public static ReportListPresenter create(PresenterFactory builder, ClientInteractor clientInteractor,
      AppSchedulers appSchedulers) {
    return (ReportListPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(
        builder.createReportListPresenter(clientInteractor, appSchedulers));
  }
}
