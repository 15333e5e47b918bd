/*
 * Moxy view state for the purchase filter. Each call becomes a command that is recorded under its
 * strategy and forwarded to any attached views. The latest filter is replayed to views that attach
 * later, while the dismissal runs once.
 */
package ui.purchasefilter;

import gb.cydatra.model.PurchaseHistoryFilter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PurchaseFilterViewState extends MvpViewState<PurchaseFilterView> implements PurchaseFilterView {
    @Override
    public void showFilter(PurchaseHistoryFilter purchaseHistoryFilter) {
        ShowFilterCommand command = new ShowFilterCommand(purchaseHistoryFilter);
        // Recorded first, so with no view attached the filter still waits for the next view.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PurchaseFilterView view : views) {
            view.showFilter(purchaseHistoryFilter);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFilterCommand extends ViewCommand<PurchaseFilterView> {
        public final PurchaseHistoryFilter purchaseHistoryFilter;

        ShowFilterCommand(PurchaseHistoryFilter purchaseHistoryFilter) {
            // Keeping one command per tag means a newly attached view gets only the most recent
            // filter.
            super("showFilter", AddToEndSingleStrategy.class);
            this.purchaseHistoryFilter = purchaseHistoryFilter;
        }

        @Override
        public void apply(PurchaseFilterView view) {
            view.showFilter(purchaseHistoryFilter);
        }
    }

    @Override
    public void dismissParent() {
        DismissParentCommand command = new DismissParentCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PurchaseFilterView view : views) {
            view.dismissParent();
        }
        viewCommands.afterApply(command);
    }

    public class DismissParentCommand extends ViewCommand<PurchaseFilterView> {
        DismissParentCommand() {
            // Dismissal is one-shot: if no view is present it goes to the first view that
            // attaches, and it is then removed, so the parent is not dismissed again on reattach.
            super("dismissParent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseFilterView view) {
            view.dismissParent();
        }
    }

}
