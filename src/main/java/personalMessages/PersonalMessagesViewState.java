/*
 * Each call first records a Moxy command under its strategy. Only if views are attached is it then
 * delivered to each of them, after which the strategy finishes with it. Loading, list and error
 * use AddToEndSingleStrategy, so the queue keeps only the latest of each, and a view that attaches
 * later replays them in the order they were last issued. The error toast uses
 * OneExecutionStateStrategy, so it shows once, now or on the next attach, and is then dropped.
 */
package personalMessages;

import gb.cydatra.model.database.dbo.PersonalMessage;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PersonalMessagesViewState extends MvpViewState<PersonalMessagesView> implements PersonalMessagesView {
    @Override
    public void showLoading() {
        // Example: showLoading, then showPersonalMessages, then showLoading again leaves the list
        // first and loading last in the queue, so a newly attached view receives them in that
        // order.
        ShowLoadingCommand command = new ShowLoadingCommand();
        // The command is recorded before the view check, so it stays queued even with no screen
        // attached; this is what lets a later view catch up.
        viewCommands.beforeApply(command);
        // With no view, afterApply is skipped here, and the strategy finishes the command when it
        // is replayed on attach.
        if (hasNotView()) return;
        for (PersonalMessagesView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<PersonalMessagesView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PersonalMessagesView view) {
            view.showLoading();
        }
    }

    @Override
    public void showPersonalMessages(List<PersonalMessage> personalMessageListItems) {
        ShowPersonalMessagesCommand command = new ShowPersonalMessagesCommand(personalMessageListItems);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PersonalMessagesView view : views) {
            view.showPersonalMessages(personalMessageListItems);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPersonalMessagesCommand extends ViewCommand<PersonalMessagesView> {
        public final List<PersonalMessage> personalMessageListItems;

        ShowPersonalMessagesCommand(List<PersonalMessage> personalMessageListItems) {
            super("showPersonalMessages", AddToEndSingleStrategy.class);
            // The command keeps the caller's list object itself, not a copy, so changes made to
            // that list later show up on replay.
            this.personalMessageListItems = personalMessageListItems;
        }

        @Override
        public void apply(PersonalMessagesView view) {
            view.showPersonalMessages(personalMessageListItems);
        }
    }

    @Override
    public void showError(Throwable e) {
        ShowErrorCommand command = new ShowErrorCommand(e);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PersonalMessagesView view : views) {
            view.showError(e);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<PersonalMessagesView> {
        public final Throwable e;

        ShowErrorCommand(Throwable e) {
            super("showError", AddToEndSingleStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(PersonalMessagesView view) {
            view.showError(e);
        }
    }

    @Override
    public void showErrorToast(Throwable e) {
        ShowErrorToastCommand command = new ShowErrorToastCommand(e);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PersonalMessagesView view : views) {
            view.showErrorToast(e);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorToastCommand extends ViewCommand<PersonalMessagesView> {
        public final Throwable e;

        ShowErrorToastCommand(Throwable e) {
            super("showErrorToast", OneExecutionStateStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(PersonalMessagesView view) {
            view.showErrorToast(e);
        }
    }

}
