/*
 * Moxy view-state proxy for ReportListView that records each call as a command and forwards it to
 * the attached views. Every method wraps its arguments in a command, hands it to
 * viewCommands.beforeApply so it can be replayed to views that attach later, calls the same method
 * on each attached view, then calls afterApply. The nested command classes carry the arguments and
 * a tag, name a replay strategy, and repeat the call through apply.
 */
package app.report;

import gb.cydatra.model.database.dbo.Shop;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ReportListViewState extends MvpViewState implements ReportListView {
    @Override // app.report.ReportListView
    public void showReportListFailed(Throwable th) {
        ViewCommand showReportListFailedCommand = new ShowReportListFailedCommand(th);
        viewCommands.beforeApply(showReportListFailedCommand);
        // With no view attached the command stays queued and afterApply is skipped, so Moxy
        // replays it when a view attaches.
        if (hasNotView()) {
            return;
        }
        final Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            ((ReportListView) iterator.next()).showReportListFailed(th);
        }
        viewCommands.afterApply(showReportListFailedCommand);
    }

    @Override // app.report.ReportListView
    public void showReportListProgress() {
        ViewCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        final Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            ((ReportListView) iterator.next()).showReportListProgress();
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override // app.report.ReportListView
    public void showEmptyShop() {
        ViewCommand showEmptyShopCommand = new ShowEmptyShopCommand();
        viewCommands.beforeApply(showEmptyShopCommand);
        if (hasNotView()) {
            return;
        }
        final Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            ((ReportListView) iterator.next()).showEmptyShop();
        }
        viewCommands.afterApply(showEmptyShopCommand);
    }

    @Override // app.report.ReportListView
    public void showReportList(Shop shop, List list) {
        ViewCommand showReportListCommand = new ShowReportListCommand(shop, list);
        viewCommands.beforeApply(showReportListCommand);
        if (hasNotView()) {
            return;
        }
        final Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            ((ReportListView) iterator.next()).showReportList(shop, list);
        }
        viewCommands.afterApply(showReportListCommand);
    }

    @Override // app.report.ReportListView
    public void showReportListError(Throwable th) {
        ViewCommand showReportListErrorCommand = new ShowReportListErrorCommand(th);
        viewCommands.beforeApply(showReportListErrorCommand);
        if (hasNotView()) {
            return;
        }
        final Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            ((ReportListView) iterator.next()).showReportListError(th);
        }
        viewCommands.afterApply(showReportListErrorCommand);
    }

    public class ShowProgressCommand extends ViewCommand {
        ShowProgressCommand() {
            // AddToEndSingleStrategy keeps only the newest command of this class in the queue, so
            // a view that attaches later sees the latest call once.
            super("onLoadReportListProgress", AddToEndSingleStrategy.class);
        }

        /**
         * execute is the typed entry point; apply casts the view and delegates to it, as in every
         * command below.
         */
        public void execute(ReportListView reportListView) {
            reportListView.showReportListProgress();
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            execute((ReportListView) mvpView);
        }
    }

    public class ShowReportListCommand extends ViewCommand {
        /**
         * The list is stored as passed, not copied here, so changes made to it later show up when
         * the command is replayed.
         */
        public final List list;
        public final Shop shop;

        ShowReportListCommand(Shop shop2, List list2) {
            super("onLoadReportListSuccess", AddToEndSingleStrategy.class);
            shop = shop2;
            list = list2;
        }

        public void execute(ReportListView reportListView) {
            reportListView.showReportList(shop, list);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            execute((ReportListView) mvpView);
        }
    }

    public class ShowReportListFailedCommand extends ViewCommand {
        public final Throwable error;

        ShowReportListFailedCommand(Throwable th) {
            // A failure stays queued for replay, unlike the error command below, which runs once.
            super("onLoadReportListFailed", AddToEndSingleStrategy.class);
            error = th;
        }

        public void execute(ReportListView reportListView) {
            reportListView.showReportListFailed(error);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            execute((ReportListView) mvpView);
        }
    }

    public class ShowReportListErrorCommand extends ViewCommand {
        public final Throwable error;

        ShowReportListErrorCommand(Throwable th) {
            // OneExecutionStateStrategy drops the command after it is applied, so an error is
            // shown once and not again to a view that reattaches; if no view was attached, it
            // waits for the next one.
            super("onLoadReportListError", OneExecutionStateStrategy.class);
            error = th;
        }

        public void execute(ReportListView reportListView) {
            reportListView.showReportListError(error);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            execute((ReportListView) mvpView);
        }
    }

    public class ShowEmptyShopCommand extends ViewCommand {
        ShowEmptyShopCommand() {
            super("onEmptyShop", AddToEndSingleStrategy.class);
        }

        public void execute(ReportListView reportListView) {
            reportListView.showEmptyShop();
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            execute((ReportListView) mvpView);
        }
    }
}
