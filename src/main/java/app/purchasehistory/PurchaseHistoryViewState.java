/*
 * Moxy view state that records each PurchaseHistoryView call as a command and forwards it to the
 * attached views. Each method hands its command to viewCommands.beforeApply and stops if no view
 * is attached. Otherwise it calls every attached view and then afterApply. The strategy on each
 * command decides whether the call survives for views that attach later. SkipStrategy commands are
 * not stored, while OneExecutionStateStrategy commands wait for the next view, run once and are
 * then removed.
 */
package app.purchasehistory;

import gb.cydatra.model.api.response.Sale;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PurchaseHistoryViewState extends MvpViewState<PurchaseHistoryView> implements PurchaseHistoryView {
    @Override
    public void navigateToPurchaseDetail(Sale sale) {
        final NavigateToPurchaseDetailCommand NAVIGATE_TO_PURCHASE_DETAIL_COMMAND = new NavigateToPurchaseDetailCommand(sale);

        // The command goes to its strategy before the view check, so a one-shot command is already
        // queued if no view is present.
        viewCommands.beforeApply(NAVIGATE_TO_PURCHASE_DETAIL_COMMAND);

        // With no view attached the call ends here and afterApply is skipped. A navigation is
        // lost, while a filter-screen or fetch request waits for the next attach.
        if (hasNotView()) return;

        for (final PurchaseHistoryView view : views)
            view.navigateToPurchaseDetail(sale);

        // Lets the strategy drop the one-shot command from the queue now that the views have run
        // it.
        viewCommands.afterApply(NAVIGATE_TO_PURCHASE_DETAIL_COMMAND);
    }

    @Override
    public void openPurchaseFilterScreen(float amount) {
        final OpenPurchaseFilterScreenCommand OPEN_PURCHASE_FILTER_SCREEN_COMMAND = new OpenPurchaseFilterScreenCommand(amount);

        viewCommands.beforeApply(OPEN_PURCHASE_FILTER_SCREEN_COMMAND);

        if (hasNotView()) return;

        for (final PurchaseHistoryView view : views)
            view.openPurchaseFilterScreen(amount);

        viewCommands.afterApply(OPEN_PURCHASE_FILTER_SCREEN_COMMAND);
    }

    @Override
    public void fetchPurchaseHistory() {
        final FetchPurchaseHistoryCommand FETCH_PURCHASE_HISTORY_COMMAND = new FetchPurchaseHistoryCommand();

        viewCommands.beforeApply(FETCH_PURCHASE_HISTORY_COMMAND);

        if (hasNotView()) return;

        for (final PurchaseHistoryView view : views)
            view.fetchPurchaseHistory();

        viewCommands.afterApply(FETCH_PURCHASE_HISTORY_COMMAND);
    }


    public class NavigateToPurchaseDetailCommand extends ViewCommand<PurchaseHistoryView> {
        public final Sale sale;

        NavigateToPurchaseDetailCommand(Sale sale) {
            // SkipStrategy never stores the command, so navigateToPurchaseDetail called while no
            // view is attached has no effect.
            super("navigateToPurchaseDetail", SkipStrategy.class);
            this.sale = sale;
        }

        @Override
        public void apply(PurchaseHistoryView mvpView) {
            mvpView.navigateToPurchaseDetail(sale);
        }
    }

    public class OpenPurchaseFilterScreenCommand extends ViewCommand<PurchaseHistoryView> {
        public final float amount;

        OpenPurchaseFilterScreenCommand(float amount) {
            // Kept until a view runs it. For example, openPurchaseFilterScreen(12.5f) with no view
            // opens the filter screen once, with 12.5, on the next attach.
            super("openPurchaseFilterScreen", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(PurchaseHistoryView mvpView) {
            mvpView.openPurchaseFilterScreen(amount);
        }
    }

    public class FetchPurchaseHistoryCommand extends ViewCommand<PurchaseHistoryView> {
        FetchPurchaseHistoryCommand() {
            // One-shot, so a fetch requested while detached runs once when a view attaches and is
            // not repeated on later attaches.
            super("fetchPurchaseHistory", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseHistoryView mvpView) {
            mvpView.fetchPurchaseHistory();
        }
    }
}
