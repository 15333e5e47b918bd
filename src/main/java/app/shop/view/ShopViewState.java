/*
 * Moxy view state for ShopView. Each call becomes a command that the queue records before it
 * reaches the attached views, and a view that attaches later gets the recorded commands replayed.
 * All three commands use AddToEndSingleStrategy, so they stay in the queue after being delivered.
 */
package app.shop.view;

import gb.cydatra.model.database.dbo.Report;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ShopViewState extends MvpViewState<ShopView> implements ShopView {
    @Override
    public void fetchUrlsForBrowser(List<String> urls) {
        FetchUrlsForBrowserCommand command = new FetchUrlsForBrowserCommand(urls);
        viewCommands.beforeApply(command);
        // With no view attached, the call only goes into the queue and is delivered when a view
        // attaches.
        if (hasNotView()) return;
        for (ShopView view : views) {
            view.fetchUrlsForBrowser(urls);
        }
        viewCommands.afterApply(command);
    }

    public class FetchUrlsForBrowserCommand extends ViewCommand<ShopView> {
        public final List<String> urls;

        FetchUrlsForBrowserCommand(List<String> urls) {
            super("fetchUrlsForBrowser", AddToEndSingleStrategy.class);
            this.urls = urls;
        }

        @Override
        public void apply(ShopView view) {
            view.fetchUrlsForBrowser(urls);
        }
    }

    @Override
    public void setReport(Report report) {
        SetReportCommand command = new SetReportCommand(report);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopView view : views) {
            view.setReport(report);
        }
        viewCommands.afterApply(command);
    }

    public class SetReportCommand extends ViewCommand<ShopView> {
        /**
         * Kept so that a view attached later gets the report it missed. A repeated setReport
         * replaces the queued command.
         */
        public final Report report;

        SetReportCommand(Report report) {
            super("setReport", AddToEndSingleStrategy.class);
            this.report = report;
        }

        @Override
        public void apply(ShopView view) {
            view.setReport(report);
        }
    }

    @Override
    public void onEmptyShop() {
        OnEmptyShopCommand command = new OnEmptyShopCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ShopView view : views) {
            view.onEmptyShop();
        }
        viewCommands.afterApply(command);
    }

    public class OnEmptyShopCommand extends ViewCommand<ShopView> {
        OnEmptyShopCommand() {
            // Carries no data. Replaying it tells a newly attached view that the shop is empty.
            super("onEmptyShop", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ShopView view) {
            view.onEmptyShop();
        }
    }

}
