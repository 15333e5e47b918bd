/*
 * Each call records a Moxy command before it is delivered to any attached views. URLs, content and
 * error use AddToEndSingleStrategy: a repeat replaces the queued command of the same kind, and a
 * view attaching later replays the survivors in the order they were last called. The share link
 * uses OneExecutionStateStrategy, so it is handed on once and then removed from the queue.
 */
package personalmessage;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PersonalMessageViewState extends MvpViewState<PersonalMessageView> implements PersonalMessageView {
    @Override
    public void showUrls(List<String> urls) {
        ShowUrlsCommand command = new ShowUrlsCommand(urls);
        // Recording comes before the view check, so a call made while no screen is attached is
        // still replayed later.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PersonalMessageView view : views) {
            view.showUrls(urls);
        }
        viewCommands.afterApply(command);
    }

    public class ShowUrlsCommand extends ViewCommand<PersonalMessageView> {
        public final List<String> urls;

        ShowUrlsCommand(List<String> urls) {
            super("showUrls", AddToEndSingleStrategy.class);
            // The command stores the caller's list, not a copy.
            this.urls = urls;
        }

        @Override
        public void apply(PersonalMessageView view) {
            view.showUrls(urls);
        }
    }

    @Override
    public void showContent(boolean markedAsRead) {
        ShowContentCommand command = new ShowContentCommand(markedAsRead);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PersonalMessageView view : views) {
            view.showContent(markedAsRead);
        }
        viewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand<PersonalMessageView> {
        public final boolean markedAsRead;

        ShowContentCommand(boolean markedAsRead) {
            super("showContent", AddToEndSingleStrategy.class);
            // The flag is a primitive, so replay passes the value as it was at call time.
            this.markedAsRead = markedAsRead;
        }

        @Override
        public void apply(PersonalMessageView view) {
            view.showContent(markedAsRead);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PersonalMessageView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<PersonalMessageView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PersonalMessageView view) {
            view.showError(throwable);
        }
    }

    @Override
    public void showShareLink(String data) {
        ShowShareLinkCommand command = new ShowShareLinkCommand(data);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (PersonalMessageView view : views) {
            view.showShareLink(data);
        }
        viewCommands.afterApply(command);
    }

    public class ShowShareLinkCommand extends ViewCommand<PersonalMessageView> {
        public final String data;

        ShowShareLinkCommand(String data) {
            // If no view is attached, the link waits in the queue, goes to the view that attaches
            // next, and is then removed.
            super("showShareLink", OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(PersonalMessageView view) {
            view.showShareLink(data);
        }
    }

}
