/*
 * Moxy view state for the seller review screen. Each view call becomes a command that is recorded
 * under its strategy and then forwarded to every attached view. Commands recorded while no view is
 * attached are replayed by Moxy once a view attaches. Progress survives later attaches, while the
 * dialogs and the rating selection run a single time.
 */
package sellerreview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SellerReviewViewState extends MvpViewState<SellerReviewView> implements SellerReviewView {
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // beforeApply must come first so the strategy updates the queue even with no view
        // attached; the early return then leaves the command queued for the next view.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SellerReviewView view : views) {
            view.showProgress();
        }
        // afterApply lets the strategy drop commands that have run; for one-execution commands
        // this removes them, so a later attach does not repeat them.
        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<SellerReviewView> {
        ShowProgressCommand() {
            // AddToEndSingleStrategy keeps only the newest command with this tag, so repeated
            // showProgress calls leave a single entry to replay.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SellerReviewView view) {
            view.showProgress();
        }
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        ShowErrorDialogCommand command = new ShowErrorDialogCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SellerReviewView view : views) {
            view.showErrorDialog(throwable);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorDialogCommand extends ViewCommand<SellerReviewView> {
        public final Throwable throwable;

        ShowErrorDialogCommand(Throwable throwable) {
            // If no view is attached, the error waits in the queue and is shown on the first
            // attach only.
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(SellerReviewView view) {
            view.showErrorDialog(throwable);
        }
    }

    @Override
    public void showMessageDialog(String message) {
        ShowMessageDialogCommand command = new ShowMessageDialogCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SellerReviewView view : views) {
            view.showMessageDialog(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageDialogCommand extends ViewCommand<SellerReviewView> {
        public final String message;

        ShowMessageDialogCommand(String message) {
            super("showMessageDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SellerReviewView view) {
            view.showMessageDialog(message);
        }
    }

    @Override
    public void onRatingSelected(int formatedRating, boolean fromUser) {
        OnRatingSelectedCommand command = new OnRatingSelectedCommand(formatedRating, fromUser);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SellerReviewView view : views) {
            view.onRatingSelected(formatedRating, fromUser);
        }
        viewCommands.afterApply(command);
    }

    public class OnRatingSelectedCommand extends ViewCommand<SellerReviewView> {
        public final int formatedRating;
        public final boolean fromUser;

        OnRatingSelectedCommand(int formatedRating, boolean fromUser) {
            // The rating selection is also one-shot, so a view that reattaches does not receive a
            // stale selection again.
            super("onRatingSelected", OneExecutionStateStrategy.class);
            this.formatedRating = formatedRating;
            this.fromUser = fromUser;
        }

        @Override
        public void apply(SellerReviewView view) {
            view.onRatingSelected(formatedRating, fromUser);
        }
    }

}
