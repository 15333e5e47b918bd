/*
 * Records every MessagesView call as a Moxy command and forwards it to all attached views, so a
 * view that attaches later can be brought up to date by replaying the queue. Each interface method
 * builds a command, hands it to viewCommands.beforeApply so its strategy can queue it, returns
 * early when no view is attached, and otherwise calls the same method on each view before calling
 * afterApply. The inner command classes hold the arguments and name the strategy:
 * AddToEndSingleStrategy keeps only the latest command of each class, while
 * OneExecutionStateStrategy delivers a command once.
 */
package app.messages.view;

import gb.cydatra.model.api.exception.SwnnApiException;
import gb.cydatra.model.api.response.PersonalData;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessagesViewState extends MvpViewState<MessagesView> implements MessagesView {

    @Override
    public void navigateToAboutChecks(String navigationTarget) {
        // The argument is captured in the command before any view check, so the call can be
        // replayed unchanged to a view that attaches later.
        NavigateToAboutChecksCommand command = new NavigateToAboutChecksCommand(navigationTarget);
        // Runs first so the strategy records the command even when no view is attached; the
        // command then waits in the queue for the next view.
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped, so a one-execution command stays queued
        // and is delivered when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same call, in the order the views collection iterates.
        for (MessagesView view : views) {
            view.navigateToAboutChecks(navigationTarget);
        }

        // Reached only after delivery; for OneExecutionStateStrategy this removes the command, so
        // a view that reattaches does not navigate again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String message) {
        // Follows the same record, skip-if-detached, deliver, afterApply order as
        // navigateToAboutChecks; being one-execution, the message is shown once.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.showErrorMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDeleteAccountError(SwnnApiException apiException) {
        ShowDeleteAccountErrorCommand command = new ShowDeleteAccountErrorCommand(apiException);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.showDeleteAccountError(apiException);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCity(String city) {
        // With AddToEndSingleStrategy a newer city replaces the queued older one, so a reattached
        // view receives only the last value.
        SetCityCommand command = new SetCityCommand(city);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.setCity(city);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // ShowLoadingCommand and HideLoadingCommand are separate classes, so each keeps one queued
        // entry. Each new call moves its entry to the end. For example, show, hide, then show
        // queues [hide, show], so a replay ends in whichever was called last.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {
        // One-execution: if no view is attached, the close waits in the queue, fires on the next
        // attach and is then dropped.
        CloseScreenCommand command = new CloseScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setData(PersonalData data) {
        // The latest PersonalData replaces any queued earlier SetDataCommand; only the reference
        // passed in is stored.
        SetDataCommand command = new SetDataCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.setData(data);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSetDataFailed(Throwable error) {
        // Unlike showError, this failure callback uses AddToEndSingleStrategy. The last failure
        // stays queued and is replayed to each view that attaches, until a newer
        // SetDataFailedCommand replaces it.
        SetDataFailedCommand command = new SetDataFailedCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.onSetDataFailed(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void restartApp() {
        // Kept with AddToEndSingleStrategy, so the queued restart request is replayed on each
        // later attach.
        RestartAppCommand command = new RestartAppCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MessagesView view : views) {
            view.restartApp();
        }

        viewCommands.afterApply(command);
    }

    /**
     * In each command, the constructor gives Moxy a tag and a strategy class, and the fields keep
     * the call's arguments. apply casts the generic MvpView back to MessagesView and repeats the
     * call.
     */
    public class ShowLoadingCommand extends ViewCommand {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void callView(MessagesView view) {
            view.showLoading();
        }

        @Override
        public void apply(MvpView view) {
            // The cast holds because this state only tracks MessagesView instances through its
            // generic type.
            callView((MessagesView) view);
        }
    }

    public class HideLoadingCommand extends ViewCommand {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void callView(MessagesView view) {
            view.hideLoading();
        }

        @Override
        public void apply(MvpView view) {
            callView((MessagesView) view);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand {
        public final String message;

        ShowErrorMessageCommand(String message) {
            // Shares the tag "showError" with ShowErrorCommand. OneExecutionStateStrategy adds and
            // later removes each command object itself, so the shared tag does not merge the two.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void callView(MessagesView view) {
            view.showErrorMessage(message);
        }

        @Override
        public void apply(MvpView view) {
            callView((MessagesView) view);
        }
    }

    public class SetCityCommand extends ViewCommand {
        public final String city;

        SetCityCommand(String city) {
            super("setCity", AddToEndSingleStrategy.class);
            this.city = city;
        }

        public void callView(MessagesView view) {
            view.setCity(city);
        }

        @Override
        public void apply(MvpView view) {
            callView((MessagesView) view);
        }
    }

    public class SetDataCommand extends ViewCommand {
        /**
         * Public and final, so the queued value cannot change between recording and replay.
         */
        public final PersonalData data;

        SetDataCommand(PersonalData data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        public void callView(MessagesView view) {
            view.setData(data);
        }

        @Override
        public void apply(MvpView view) {
            callView((MessagesView) view);
        }
    }

    public class SetDataFailedCommand extends ViewCommand {
        public final Throwable error;

        SetDataFailedCommand(Throwable error) {
            // The tag follows the interface method name onSetDataFailed rather than the class
            // name.
            super("onSetDataFailed", AddToEndSingleStrategy.class);
            this.error = error;
        }

        public void callView(MessagesView view) {
            view.onSetDataFailed(error);
        }

        @Override
        public void apply(MvpView view) {
            callView((MessagesView) view);
        }
    }

    public class NavigateToAboutChecksCommand extends ViewCommand {
        public final String navigationTarget;

        NavigateToAboutChecksCommand(String navigationTarget) {
            // One-execution, so a replay after reattaching does not trigger the same navigation
            // twice.
            super("navigateToAboutChecks", OneExecutionStateStrategy.class);
            this.navigationTarget = navigationTarget;
        }

        public void callView(MessagesView view) {
            view.navigateToAboutChecks(navigationTarget);
        }

        @Override
        public void apply(MvpView view) {
            callView((MessagesView) view);
        }
    }

    public class CloseScreenCommand extends ViewCommand {
        CloseScreenCommand() {
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        public void callView(MessagesView view) {
            view.closeScreen();
        }

        @Override
        public void apply(MvpView view) {
            callView((MessagesView) view);
        }
    }

    public class ShowDeleteAccountErrorCommand extends ViewCommand {
        public final SwnnApiException apiException;

        ShowDeleteAccountErrorCommand(SwnnApiException apiException) {
            // The exception object itself is queued, so the view receives the same instance even
            // when delivery waits for an attach.
            super("showDeleteAccountError", OneExecutionStateStrategy.class);
            this.apiException = apiException;
        }

        public void callView(MessagesView view) {
            view.showDeleteAccountError(apiException);
        }

        @Override
        public void apply(MvpView view) {
            callView((MessagesView) view);
        }
    }

    public class ShowErrorCommand extends ViewCommand {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            // Delivered once, like ShowErrorMessageCommand, so a reattached view does not show the
            // same Throwable again.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void callView(MessagesView view) {
            view.showError(error);
        }

        @Override
        public void apply(MvpView view) {
            callView((MessagesView) view);
        }
    }

    public class RestartAppCommand extends ViewCommand {
        RestartAppCommand() {
            // This command has no arguments, so with AddToEndSingleStrategy at most one restart
            // request is ever queued.
            super("restartApp", AddToEndSingleStrategy.class);
        }

        public void callView(MessagesView view) {
            view.restartApp();
        }

        @Override
        public void apply(MvpView view) {
            callView((MessagesView) view);
        }
    }
}
