/*
 * Records each RatingsView call as a Moxy command and forwards it to every attached view, so views
 * that attach later have the recorded commands replayed. Every method follows the same order:
 * build the command, pass it to viewCommands.beforeApply, return if no view is attached, otherwise
 * call each view and then afterApply. Each command class holds the call's arguments and, through
 * apply, casts the view and calls the matching method. All commands except the order-type one keep
 * only the latest state per command class.
 */
package app.view.ratings;

import gb.cydatra.domain.model.RatingsOrderType;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RatingsViewState extends MvpViewState implements RatingsView {

    /**
     * Keeps the list reference as passed, without copying it, so later changes to that list show
     * up when the command is replayed.
     */
    public class UnitOrderTypesCommand extends ViewCommand {
        public final List unitOrderTypes;

        UnitOrderTypesCommand(List list) {
            // AddToEndSingleStrategy removes any queued command of this class and appends this
            // one, so only the latest list is replayed.
            super("unitOrderType", AddToEndSingleStrategy.class);
            this.unitOrderTypes = list;
        }

        public void dispatch(RatingsView ratingsView) {
            ratingsView.showUnitOrderTypes(this.unitOrderTypes);
        }

        @Override
        public void apply(MvpView view) {
            dispatch((RatingsView) view);
        }
    }

    /**
     * Show and hide are separate classes, so both stay queued. Example with no view attached:
     * calling showLoading, then hideLoading, then showLoading leaves the queue as hide then show,
     * so a view that attaches ends up in the loading state.
     */
    public class ShowRatingsLoadingCommand extends ViewCommand {
        ShowRatingsLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void dispatch(RatingsView ratingsView) {
            ratingsView.showLoading();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((RatingsView) view);
        }
    }

    public class HideRatingsLoadingCommand extends ViewCommand {
        HideRatingsLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void dispatch(RatingsView ratingsView) {
            ratingsView.hideLoading();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((RatingsView) view);
        }
    }

    public class ShowContentCommand extends ViewCommand {
        ShowContentCommand() {
            super("showContent", AddToEndSingleStrategy.class);
        }

        public void dispatch(RatingsView ratingsView) {
            ratingsView.showContent();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((RatingsView) view);
        }
    }

    /**
     * The failure stays queued like the other state commands, so each reattached view sees the
     * error again until a later showLoadFailed replaces it.
     */
    public class LoadFailedCommand extends ViewCommand {
        public final Throwable error;

        LoadFailedCommand(Throwable error) {
            super("loadFailed", AddToEndSingleStrategy.class);
            this.error = error;
        }

        public void dispatch(RatingsView ratingsView) {
            ratingsView.showLoadFailed(this.error);
        }

        @Override
        public void apply(MvpView view) {
            dispatch((RatingsView) view);
        }
    }

    public class SendOrderTypeCommand extends ViewCommand {
        public final RatingsOrderType orderType;

        SendOrderTypeCommand(RatingsOrderType ratingsOrderType) {
            // OneExecutionStateStrategy queues the command before apply and removes it after
            // apply, so the order type reaches views once. With no view attached it waits and is
            // dropped after the first view gets it.
            super("sendOrderType", OneExecutionStateStrategy.class);
            this.orderType = ratingsOrderType;
        }

        public void dispatch(RatingsView ratingsView) {
            ratingsView.showRatingsOrderType(this.orderType);
        }

        @Override
        public void apply(MvpView view) {
            dispatch((RatingsView) view);
        }
    }

    @Override // app.view.ratings.RatingsView
    public void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand();
        // beforeApply runs before the view check, so the command is recorded even with no view
        // attached, and the early return leaves it queued for replay.
        viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            RatingsView ratingsView = (RatingsView) iterator.next();
            ratingsView.showContent();
        }
        viewCommands.afterApply(showContentCommand);
    }

    @Override // app.view.ratings.RatingsView
    public void showLoading() {
        ShowRatingsLoadingCommand showRatingsLoadingCommand = new ShowRatingsLoadingCommand();
        viewCommands.beforeApply(showRatingsLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            RatingsView ratingsView = (RatingsView) iterator.next();
            ratingsView.showLoading();
        }
        viewCommands.afterApply(showRatingsLoadingCommand);
    }

    @Override // app.view.ratings.RatingsView
    public void hideLoading() {
        HideRatingsLoadingCommand hideRatingsLoadingCommand = new HideRatingsLoadingCommand();
        viewCommands.beforeApply(hideRatingsLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            RatingsView ratingsView = (RatingsView) iterator.next();
            ratingsView.hideLoading();
        }
        viewCommands.afterApply(hideRatingsLoadingCommand);
    }

    @Override // app.view.ratings.RatingsView
    public void showLoadFailed(Throwable error) {
        LoadFailedCommand loadFailedCommand = new LoadFailedCommand(error);
        viewCommands.beforeApply(loadFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            RatingsView ratingsView = (RatingsView) iterator.next();
            ratingsView.showLoadFailed(error);
        }
        viewCommands.afterApply(loadFailedCommand);
    }

    @Override // app.view.ratings.RatingsView
    public void showUnitOrderTypes(List list) {
        UnitOrderTypesCommand unitOrderTypesCommand = new UnitOrderTypesCommand(list);
        viewCommands.beforeApply(unitOrderTypesCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            RatingsView ratingsView = (RatingsView) iterator.next();
            // Every attached view receives the same list instance that the command stores.
            ratingsView.showUnitOrderTypes(list);
        }
        viewCommands.afterApply(unitOrderTypesCommand);
    }

    @Override // app.view.ratings.RatingsView
    public void showRatingsOrderType(RatingsOrderType ratingsOrderType) {
        SendOrderTypeCommand sendOrderTypeCommand = new SendOrderTypeCommand(ratingsOrderType);
        viewCommands.beforeApply(sendOrderTypeCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            RatingsView ratingsView = (RatingsView) iterator.next();
            ratingsView.showRatingsOrderType(ratingsOrderType);
        }
        // For this one-execution command, afterApply removes it from the queue, so views that
        // attach later never receive this order type.
        viewCommands.afterApply(sendOrderTypeCommand);
    }
}
