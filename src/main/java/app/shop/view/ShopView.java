package app.shop.view;

import gb.cydatra.model.database.dbo.Report;
import java.util.List;

import moxy.MvpView;

/**
 * Moxy view of the report screen. Calls go through ShopViewState and are replayed to views that attach later.
 */
public interface ShopView extends MvpView {

    void fetchUrlsForBrowser(List<String> urls);

    void setReport(Report report);

    void onEmptyShop();
}
