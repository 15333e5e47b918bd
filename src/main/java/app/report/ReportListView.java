/*
 * View contract for the report list screen: progress, the loaded list with its shop, an empty
 * shop, and two error states.
 */
package app.report;

import app.adapters.ReportItem;
import gb.cydatra.model.database.dbo.Shop;

import java.util.List;

import moxy.MvpView;

public interface ReportListView extends MvpView {
    void showReportListFailed(Throwable th);

    void showReportListProgress();

    void showEmptyShop();

    void showReportList(Shop shop, List<ReportItem> list);

    void showReportListError(Throwable th);
}
