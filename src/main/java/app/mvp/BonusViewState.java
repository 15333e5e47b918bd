/*
 * A Moxy view state that stands in for every BonusView attached to a presenter. Each method wraps
 * its arguments in a command and passes it to viewCommands.beforeApply, which queues it according
 * to the command's strategy. The method then calls the same method on every attached view and
 * finally calls afterApply. A command queued while no view is attached can be replayed later
 * through apply, which casts the view and forwards the stored arguments.
 */
package app.mvp;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class BonusViewState extends MvpViewState<BonusView> implements BonusView {

    public BonusViewState() {
    }

    /**
     * The pattern used by every method below: record the command, return early if no view is
     * attached, call each view, then call afterApply.
     */
    @Override
    public void navigateToBonusScreen(String bonus) {
        NavigateToBonusCommand navigateToBonusCommand = new NavigateToBonusCommand(bonus);
        // beforeApply runs before the no-view check. For queued strategies the command is
        // therefore kept even when no view is attached, so it can be delivered once one attaches.
        viewCommands.beforeApply(navigateToBonusCommand);
        if (hasNotView()) {
            return;
        }
        BonusView viewObject;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            viewObject = (BonusView) iterator.next();
            viewObject.navigateToBonusScreen(bonus);
        }
        // Under OneExecutionStateStrategy this removes the command from the queue after it has
        // been delivered, so it is not replayed on the next attach.
        viewCommands.afterApply(navigateToBonusCommand);
    }

    @Override
    public void showCongratulations() {
        ShowCongratulationsCommand command = new ShowCongratulationsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        BonusView view;
        var iterator = views.iterator();
        while (iterator.hasNext()) {
            view = iterator.next();
            view.showCongratulations();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSmarts(List smarts, int bonusPoints) {
        ShowSmartsCommand command = new ShowSmartsCommand(smarts, bonusPoints);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        BonusView view;
        var iterator = views.iterator();
        while (iterator.hasNext()) {
            view = iterator.next();
            view.showSmarts(smarts, bonusPoints);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        BonusView view;
        var iterator = views.iterator();
        while (iterator.hasNext()) {
            view = iterator.next();
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Its command uses SkipStrategy, so the error is never queued. With no view attached at call
     * time, the error is dropped.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        BonusView view;
        var iterator = views.iterator();
        while (iterator.hasNext()) {
            view = iterator.next();
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        BonusView view;
        var iterator = views.iterator();
        while (iterator.hasNext()) {
            view = iterator.next();
            view.setTitle(title);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showScratchView(String redeemId) {
        ShowScratchViewCommand command = new ShowScratchViewCommand(redeemId);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        BonusView view;
        var iterator = views.iterator();
        while (iterator.hasNext()) {
            view = iterator.next();
            view.showScratchView(redeemId);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setDesc(String desc) {
        SetDescCommand command = new SetDescCommand(desc);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        BonusView view;
        var iterator = views.iterator();
        while (iterator.hasNext()) {
            view = iterator.next();
            view.setDesc(desc);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLuckyWheel(List items) {
        ShowLuckyWheelCommand command = new ShowLuckyWheelCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        BonusView view;
        var iterator = views.iterator();
        while (iterator.hasNext()) {
            view = iterator.next();
            view.showLuckyWheel(items);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the target so the navigation can be replayed through apply for a view that attaches
     * later.
     */
    public class NavigateToBonusCommand extends ViewCommand {
        public final String target;

        NavigateToBonusCommand(String bonus) {
            super("navigateToBonusScreen", OneExecutionStateStrategy.class);
            target = bonus;
        }

        @Override
        public void apply(MvpView viewObject) {
            dispatch((BonusView) viewObject);
        }

        public void dispatch(BonusView view) {
            view.navigateToBonusScreen(target);
        }
    }

    public class ShowCongratulationsCommand extends ViewCommand {
        ShowCongratulationsCommand() {
            super("showCongratulations", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            dispatch((BonusView) viewObject);
        }

        public void dispatch(BonusView view) {
            view.showCongratulations();
        }
    }

    public class ShowSmartsCommand extends ViewCommand {
        public final List smarts;
        /**
         * Holds the bonusPoints value passed to showSmarts, despite its name. dispatch passes it
         * back as that same argument.
         */
        public final int smartsIndex;

        ShowSmartsCommand(List smarts, int integer) {
            super("showSmarts", OneExecutionStateStrategy.class);
            this.smarts = smarts;
            smartsIndex = integer;
        }

        @Override
        public void apply(MvpView viewObject) {
            dispatch((BonusView) viewObject);
        }

        public void dispatch(BonusView view) {
            view.showSmarts(smarts, smartsIndex);
        }
    }

    public class ShowLoadingCommand extends ViewCommand {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            dispatch((BonusView) viewObject);
        }

        public void dispatch(BonusView view) {
            view.showLoading();
        }
    }

    public class ShowErrorCommand extends ViewCommand {
        public final Throwable error;

        ShowErrorCommand(Throwable throwable) {
            // SkipStrategy: the command goes only to views attached at call time and is never
            // stored for later replay.
            super("showError", SkipStrategy.class);
            error = throwable;
        }

        @Override
        public void apply(MvpView viewObject) {
            dispatch((BonusView) viewObject);
        }

        public void dispatch(BonusView view) {
            view.showError(error);
        }
    }

    public class SetTitleCommand extends ViewCommand {
        public final String title;

        SetTitleCommand(String str) {
            super("setTitle", OneExecutionStateStrategy.class);
            title = str;
        }

        @Override
        public void apply(MvpView viewObject) {
            dispatch((BonusView) viewObject);
        }

        public void dispatch(BonusView view) {
            view.setTitle(title);
        }
    }

    public class ShowScratchViewCommand extends ViewCommand {
        public final String text;

        ShowScratchViewCommand(String str) {
            super("showScratchView", OneExecutionStateStrategy.class);
            text = str;
        }

        @Override
        public void apply(MvpView viewObject) {
            dispatch((BonusView) viewObject);
        }

        public void dispatch(BonusView view) {
            view.showScratchView(text);
        }
    }

    public class SetDescCommand extends ViewCommand {
        public final String desc;

        SetDescCommand(String str) {
            super("setDesc", OneExecutionStateStrategy.class);
            desc = str;
        }

        @Override
        public void apply(MvpView viewObject) {
            dispatch((BonusView) viewObject);
        }

        public void dispatch(BonusView view) {
            view.setDesc(desc);
        }
    }

    /**
     * Keeps the same list reference it was given. Changes made to that list before replay show up
     * in the replayed call.
     */
    public class ShowLuckyWheelCommand extends ViewCommand {
        public final List items;

        ShowLuckyWheelCommand(List luckyWheelWins) {
            super("showLuckyWheel", OneExecutionStateStrategy.class);
            items = luckyWheelWins;
        }

        @Override
        public void apply(MvpView viewObject) {
            dispatch((BonusView) viewObject);
        }

        public void dispatch(BonusView view) {
            view.showLuckyWheel(items);
        }
    }
}
