/*
 * Passes a ClientInteractor and AppSchedulers to PresenterFactory.createReportPresenter and
 * returns its non-null ReportPresenter. The abstract class stores nothing and is used only through
 * create.
 */
package app.di2;

import gb.cydatra.model.ClientInteractor;
import gb.cydatra.ui.feature.account.report.details.ReportPresenter;

public abstract class ReportPresenterProvider implements dagger.internal.Factory {
  public static ReportPresenter create(PresenterFactory builder, ClientInteractor clientInteractor,
      AppSchedulers appSchedulers) {
    return (ReportPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(
        builder.createReportPresenter(clientInteractor, appSchedulers));
  }
}
