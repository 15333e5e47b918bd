/*
 * Moxy view state for the system screen. It records each call as a command and passes it on to the
 * attached views. The URL list is replayed to views that attach later, with the newest list
 * replacing older ones. The error, the restart prompt and the restart itself are delivered once
 * and then dropped.
 */
package systemview;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SystemViewState extends MvpViewState<SystemView> implements SystemView {
    @Override
    public void showUrls(List<String> urls) {
        ShowUrlsCommand command = new ShowUrlsCommand(urls);
        // Recording before the view check keeps the call even with no view attached, so it reaches
        // the next view to attach.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SystemView view : views) {
            view.showUrls(urls);
        }
        viewCommands.afterApply(command);
    }

    public class ShowUrlsCommand extends ViewCommand<SystemView> {
        public final List<String> urls;

        ShowUrlsCommand(List<String> urls) {
            // Commands with the same tag replace one another: after two showUrls calls, only the
            // second list is replayed to a new view.
            super("showUrls", AddToEndSingleStrategy.class);
            this.urls = urls;
        }

        @Override
        public void apply(SystemView view) {
            view.showUrls(urls);
        }
    }

    @Override
    public void showError(Throwable e) {
        ShowErrorCommand command = new ShowErrorCommand(e);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SystemView view : views) {
            view.showError(e);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SystemView> {
        public final Throwable e;

        ShowErrorCommand(Throwable e) {
            super("showError", OneExecutionStateStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(SystemView view) {
            view.showError(e);
        }
    }

    @Override
    public void showRestartDialog() {
        ShowRestartDialogCommand command = new ShowRestartDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SystemView view : views) {
            view.showRestartDialog();
        }
        viewCommands.afterApply(command);
    }

    public class ShowRestartDialogCommand extends ViewCommand<SystemView> {
        ShowRestartDialogCommand() {
            // The restart prompt is one-shot, so a view that reattaches later does not get it
            // again.
            super("showRestartDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SystemView view) {
            view.showRestartDialog();
        }
    }

    @Override
    public void restartApp() {
        // If no view is attached, the restart waits; the view that attaches next receives it a
        // single time.
        RestartAppCommand command = new RestartAppCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SystemView view : views) {
            view.restartApp();
        }
        viewCommands.afterApply(command);
    }

    public class RestartAppCommand extends ViewCommand<SystemView> {
        RestartAppCommand() {
            super("restartApp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SystemView view) {
            view.restartApp();
        }
    }

}
