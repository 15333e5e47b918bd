/*
 * Moxy view state for UrlsView that queues the URL-list call as a command and forwards it to
 * attached views, so views attaching later can replay it.
 */
package app.mvp.urls;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class UrlsViewState extends MvpViewState<UrlsView> implements UrlsView {
    @Override
    public void fetchUrlsForBrowser(List urls) {
        FetchUrlsForBrowserCommand command = new FetchUrlsForBrowserCommand(urls);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (UrlsView view : views) {
            view.fetchUrlsForBrowser(urls);
        }
        viewCommands.afterApply(command);
    }
    public class FetchUrlsForBrowserCommand extends ViewCommand<UrlsView> {
        /**
         * The list reference is stored as passed, so a replay sees any later changes to that list.
         */
        public final List urls;

        FetchUrlsForBrowserCommand(List urls) {
            super("fetchUrlsForBrowser", AddToEndSingleStrategy.class);
            this.urls = urls;
        }

        @Override
        public void apply(UrlsView view) {
            view.fetchUrlsForBrowser(urls);
        }
    }
}
